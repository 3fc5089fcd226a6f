#!/usr/bin/env bash
# Unpacks the AAR libraries onto the class path and compiles the Android resources with aapt:
# R for com.priberio.pregnancy, com.pregnancy.baytracker and each library, plus the resource
# package and the test config that Robolectric loads.
set -euo pipefail
base=$1 target=$2
fw=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
work=$target/aar-unpacked
rm -rf "$work" "$gen" && mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes" "$target/aapt"

unpack() { # aar dir, classes dir
  local aar=$1 out=$2 name d
  name=$(basename "$aar" .aar); d=$work/$name
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]
  done
}
for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes"; done

# aapt v1 does not take three forms that library resources use: rewrite copies of them.
art=$target/placeholders
rm -rf "$art" && mkdir -p "$art/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$art/assets/"
python3 "$base/build/placeholders.py" "$art"
res_args=(-S "$base/src/main/res" -S "$art/res" -S "$base/stubs/res")
packages=com.pregnancy.baytracker
for d in "$work"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")/<attr \1/g' {} +
  res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" "${res_args[@]}" -A "$art/assets" --extra-packages "$packages" \
  -J "$gen" -F "$target/aapt/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/aapt/resources.ap_
android_custom_package=com.priberio.pregnancy
PROPS
