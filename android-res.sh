#!/bin/bash
# Turns unpacked AARs (target/aar/*) into class path entries, R classes and a resources apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target; AAR=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/classes $T/test-classes/com/android/tools $T/res-work
rm -rf $AAR; mkdir -p $AAR
for f in $T/aar-files/*.aar; do d=$AAR/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"; done
# 1) AAR classes (and bundled libs) onto the class path via target/classes
for d in $AAR/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then (cd $T/classes && unzip -qo "../../$j"); fi
  done
done
# 2) resources: app res first (wins), then every AAR res dir; R for the app package + every AAR package
RES=(-S src/main/res); PKGS=(app.form app.payment app.ride.mapping app.ui.compose ui.compose.snackbar)
for d in $AAR/*/; do
  if [ -d "$d/res" ]; then
    r=$T/res-work/$(basename "$d"); rm -rf "$r"; cp -r "$d/res" "$r"
    # aapt v1 + API 29 framework does not know android:lStar (API 31): drop it
    { grep -rl "android:lStar" "$r" || true; } | xargs -r sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g'
    # aapt v1 does not accept <id name="x"/> in values files: rewrite as <item type="id" .../>
    find "$r" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' {} +
    RES+=(-S "$r")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" -I $FW \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -F $T/resources.ap_
find $T/generated-sources/r -name R.java > $T/res-work/rjava.txt
# put the dropped android:lStar (0x01010647, API 31) back into styleable ColorStateListItem so that
# androidx.core's R.styleable.ColorStateListItem_android_lStar exists (aapt sorts: android attrs first)
xargs perl -0pi -e 's/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f),/$1, 0x01010647,/ and
  s/(ColorStateListItem_alpha = )(\d+)/$1.($2+1)/e and s/(ColorStateListItem_lStar = )(\d+)/$1.($2+1)/e and
  s/(\n(\s*)public static final int ColorStateListItem_android_color = 0;)/$1\n$2public static final int ColorStateListItem_android_lStar = 2;/' < $T/res-work/rjava.txt
javac -nowarn -d $T/classes @$T/res-work/rjava.txt
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
P
echo "android-res: ${#PKGS[@]} AAR packages, $(wc -l < $T/res-work/rjava.txt) R classes"
