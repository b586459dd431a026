/*
 * Contract for services that accept the app component and can return the application object.
 */
package com.norlatro.system;

import com.norlatro.injection.AppComponent;

public interface InjectableService {
  void injectAppComponent(AppComponent appComponent);
  DropTaskApp getDropTaskApplication();
}
