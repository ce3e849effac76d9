#!/bin/bash
# Build step (run by Maven in generate-sources): lays out src/main/java less
# tools/out-of-build.txt as the sources to compile (T/src-live), puts the AARs' classes on the class path
# (target/classes), rewrites arouter-api to androidx, makes a copy of the AARs' resources that
# Debian's aapt (v1) accepts, and links them with src/main/res into R classes and the resource
# table that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
X=$T/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/src-live && cp -rs "$PWD/src/main/java" $T/src-live
while read -r f; do [ -n "$f" ] && rm -f "$T/src-live/$f"; done < <(grep -v "^#" tools/out-of-build.txt)
mkdir -p $X $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for f in $T/aars/*.aar; do
  d=$X/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done
A=$(ls -d $X/arouter-api-*)
if [ ! -f "$A/classes-androidx.jar" ]; then
  java -cp "$(cat $T/jetifier.cp)" tools/Jetify.java "$A/classes.jar" "$A/classes-androidx.jar"
  mv "$A/classes.jar" "$A/classes-support.jar" && cp "$A/classes-androidx.jar" "$A/classes.jar"
fi
packages=()
resdirs=()
for d in $X/*/; do
  d=${d%/}
  n=$(basename "$d")
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d $T/classes; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && packages+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    r=$T/res/$n
    if [ ! -d "$r" ]; then
      mkdir -p "$r" && cp -r "$d/res/." "$r/"
      # aapt v1: no <id name=".."/> tags, no format on re-declared android: attrs, no android:lStar (API 31)
      find "$r" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e '/<attr name="android:lStar"/d' -e 's#[[:space:]]android:lStar="[^"]*"##g' {} +
      rm -rf "$r"/*-v3[0-9]*
    fi
    resdirs+=(-S "$r")
  fi
done
# com.android.base and com.android.ui: the app's own resources under the R names that its code uses
packages+=(com.android.base com.android.ui)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.dm.yijqxin$' | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -I $FRAMEWORK \
  --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.dm.yijqxin
PROPS
