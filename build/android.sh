#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): puts the unpacked AARs' classes on
# the class paths, links the app's and the AARs' resources with Debian's aapt into the resource APK
# and the R classes, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# Packages of the project's own libraries whose R the code imports.
packages=com.easy.core:com.fenvirex.rjopen:com.fendadex.dimenscompat:com.bigkoo.pickerview:com.umeng.umzid:com.umeng.cconfig

mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r" "$target/assets" \
  "$target/test-classes/com/android/tools"
res_args=()
for file in "$target"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar="$target/aar/$name/"
  stamp="$target/aar-res/$name.done"
  if [ ! -e "$stamp" ] || [ "$file" -nt "$stamp" ]; then
    rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
    rm -rf "$target/aar-res/$name"
    if [ -d "$aar/res" ]; then
      cp -r "$aar/res" "$target/aar-res/$name"
      # Forms that Debian's aapt (API 29) does not read, rewritten in the copies only; API 29
      # has no android:lStar (core 1.12), which becomes a float attr of the field's name.
      find "$target/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
        -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$target/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$stamp"
  fi
  # The classes' stamp lives in target/classes, so a fresh class folder gets them again.
  if [ ! -e "$target/classes/.aar-$name" ] || [ "$file" -nt "$target/classes/.aar-$name" ]; then
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    touch "$target/classes/.aar-$name"
  fi
  if [ -d "$target/aar-res/$name" ]; then
    res_args+=(-S "$target/aar-res/$name")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages"

assets="$target/assets"
[ -d "$base/src/main/assets" ] && assets="$base/src/main/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.milaren.asp
PROPS

# The project's native image engine (RJOpenCV's rjopencv-lib) against Debian's OpenCV 4.6.0, into
# target/native (on java.library.path in the tests, beside Debian's /usr/lib/jni).
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$target/native"
g++ -O2 -shared -fPIC -std=c++17 $(pkg-config --cflags opencv4) -I"$jdk/include" -I"$jdk/include/linux" \
  "$base"/src/main/cpp/*.cpp -o "$target/native/librjopencv-lib.so" -lopencv_imgproc -lopencv_core
