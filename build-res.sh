#!/usr/bin/env bash
# Unpacks the AARs (classes onto the class path), then makes R.java and the resource APK with
# Debian's aapt, and the test_config.properties that Robolectric reads to find them.
# Usage: build-res.sh <build dir>
set -euo pipefail
B=$1
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/generated-sources/r" "$B/res-config/com/android/tools" "$B/classes" "$B/aar"
args=(); pkgs=()
for f in "$B"/aars/*.aar; do
  d="$B/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$B/classes" -x 'META-INF/*' 2>/dev/null
    # aapt 1 reads neither <id> tags nor formats on android: attributes, and its framework (API 29)
    # lacks android:lStar
    [ -d "$d/res/values" ] && sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e '/<attr name="android:lStar"\/>/d' \
      "$d"/res/values*/*.xml
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$B/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -I "$FW" \
  --extra-packages "$extra" -F "$B/res-config/resources.ap_"
cat > "$B/res-config/com/android/tools/test_config.properties" <<P
android_resource_apk=$B/res-config/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.braberia.hdplus.pda
P
