#!/usr/bin/env bash
# Does the Android build steps that Maven has no plugin for, before javac runs:
# unpacks the AARs that the dependency plugin copied to target/aar (classes onto the class path,
# res/ to aapt), runs Debian's aapt to make the resource package and the R classes, and writes
# BuildConfig and Robolectric's test_config.properties.
# Usage: android-build.sh <server url>   (run from the project's root; pom.xml calls it)
set -euo pipefail
server="${1%/}"
root=$(pwd)
target="$root/target"
gen="$target/generated-sources/android"
mkdir -p "$target/aar-exploded" "$target/classes" "$target/test-classes/com/android/tools" "$gen/com/norlatro/app"

res_args=(-S "$root/src/main/res")
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-exploded/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit 11: the jar has no META-INF to leave out
      [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
# The sources already hold this generated class (com.norlatro.app.Manifest).
rm -f "$gen/com/norlatro/app/Manifest.java"

cat > "$gen/com/norlatro/app/BuildConfig.java" <<JAVA
/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.norlatro.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norlatro.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2800;
  public static final String VERSION_NAME = "2.8.0.0";
  // Fields from build type: release
  public static final okhttp3.HttpUrl API_ENDPOINT = okhttp3.HttpUrl.parse("$server/api/");
  public static final okhttp3.HttpUrl AUTH_ENDPOINT = okhttp3.HttpUrl.parse("$server/auth/");
  public static final okhttp3.HttpUrl SNS_ENDPOINT = okhttp3.HttpUrl.parse("$server/sns/");
  public static final android.net.Uri ACCOUNT_ENDPOINT = android.net.Uri.parse("$server/account");
  public static final android.net.Uri HELP_ENDPOINT = android.net.Uri.parse("$server/help");
  public static final String PUBNUB_ORIGIN = "$server";
}
JAVA

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.norlatro.app
PROPS
