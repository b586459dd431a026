/*
 * Configures the React Native host for the new architecture: it supplies the autolinked package
 * list, a TurboModule delegate builder, and a JSI module package that installs Fabric as the UI
 * manager. When the runtime asks for JSI modules, the single UIManager spec builds a component
 * factory, registers the core and app component registries into it, wraps the instance manager's
 * view managers in a registry, and passes all of it to FabricJSIModuleProvider. The JS bundle
 * starts from the "index" entry module and developer support is switched off.
 */
package com.norlatro.app.newarchitecture;

import android.app.Application;

import com.norlatro.app.newarchitecture.components.MainComponentsRegistry;
import com.norlatro.app.newarchitecture.modules.MainApplicationTurboModuleManagerDelegate;
import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.bridge.JSIModuleProvider;
import com.facebook.react.bridge.JSIModuleSpec;
import com.facebook.react.bridge.JSIModuleType;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.fabric.CoreComponentsRegistry;
import com.facebook.react.fabric.EmptyReactNativeConfig;
import com.facebook.react.fabric.FabricJSIModuleProvider;
import com.facebook.react.uimanager.ViewManagerRegistry;

import java.util.ArrayList;
import java.util.List;

public class MainApplicationReactNativeHost extends ReactNativeHost {
  public MainApplicationReactNativeHost(Application application) {
    super(application);
  }

  @Override
  protected List<ReactPackage> getPackages() {
    @SuppressWarnings("UnnecessaryLocalVariable")
    List<ReactPackage> packages = new PackageList(this).getPackages();
    return packages;
  }

  @Override
  protected ReactPackageTurboModuleManagerDelegate.Builder getReactPackageTurboModuleManagerDelegateBuilder() {
    // The runtime uses this builder to create the delegate that resolves TurboModules from these
    // packages.
    return new MainApplicationTurboModuleManagerDelegate.Builder();
  }

  @Override
  protected JSIModulePackage getJSIModulePackage() {
    return new JSIModulePackage() {
      @Override
      public List<JSIModuleSpec> getJSIModules(
        final ReactApplicationContext reactApplicationContext,
        final JavaScriptContextHolder jsContext) {
        final List<JSIModuleSpec> specs = new ArrayList<>();

        // Only one spec is returned, so the UIManager is the only JSI module this package
        // installs.
        specs.add(new JSIModuleSpec() {
          @Override
          public JSIModuleType getJSIModuleType() {
            return JSIModuleType.UIManager;
          }

          @Override
          public JSIModuleProvider<UIManager> getJSIModuleProvider() {
            // Both registries must register into this factory before it reaches the provider,
            // since Fabric looks components up in it; the core registry supplies the built-in
            // components and MainComponentsRegistry adds the app's own.
            final ComponentFactory componentFactory = new ComponentFactory();
            CoreComponentsRegistry.register(componentFactory);
            MainComponentsRegistry.register(componentFactory);

            final ReactInstanceManager reactInstanceManager = getReactInstanceManager();

            // View managers are created or reused for this context, so view managers written for
            // the older renderer stay reachable from Fabric through this registry.
            ViewManagerRegistry viewManagerRegistry = new ViewManagerRegistry(
              reactInstanceManager.getOrCreateViewManagers(reactApplicationContext));

            return new FabricJSIModuleProvider(
              reactApplicationContext,
              componentFactory,
              new EmptyReactNativeConfig(),
              viewManagerRegistry);
          }
        });
        return specs;
      }
    };
  }

  @Override
  protected String getJSMainModuleName() {
    return "index";
  }

  @Override
  public boolean getUseDeveloperSupport() {
    // With developer support off, the packaged JS bundle is loaded rather than one from a
    // development server.
    return false;
  }
}
