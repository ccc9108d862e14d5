#!/bin/sh
# Run by exec-maven-plugin (generate-sources) from the project dir, after dependency:copy
# has put the AARs into target/aars (main) and target/aars-test (test-only).
#  - unpacks each AAR, extracts classes.jar (+ libs/*.jar) into target/classes or target/test-classes
#  - copies+patches each AAR's res/ so Debian's aapt v1 (10.0.0) accepts it
#  - runs aapt -> target/resources.ap_ + R.java for the app and every AAR package
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources)
set -eu
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES="-S src/main/res"
PKGS=""
for aar in "$T"/aars/*.aar "$T"/aars-test/*.aar; do
  [ -f "$aar" ] || continue
  n=$(basename "$aar" .aar); d="$T/aar/$n"
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  case "$aar" in "$T"/aars-test/*) out="$T/test-classes";; *) out="$T/classes";; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  [ "$out" = "$T/classes" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then PKGS="$PKGS $pkg"; fi
  [ -d "$d/res" ] || continue
  # aapt v1 (API 29) cannot handle -v30+ qualifiers
  for q in "$d"/res/*-v3[0-9] "$d"/res/*-v3[0-9]-* "$d"/res/*-v[4-9][0-9] "$d"/res/*-v[4-9][0-9]-*; do
    if [ -d "$q" ]; then rm -rf "$q"; fi
  done
  # "@id/x" that is never declared elsewhere -> declare it
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # values: <attr name="android:x" format=".."/> -> drop format; 30% dimens -> fraction items;
  #         <id name="x"/> -> <item type="id" name="x"/>
  find "$d/res" -path '*/values*/*.xml' -exec sed -i \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="\([^"]*\)">\([^<]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' {} +
  RES="$RES -S $d/res"
done
PKGS=$(echo $PKGS | tr ' ' '\n' | grep -v '^com\.teltator\.powerBattery$' | sort -u | paste -sd: -)
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $RES \
  --extra-packages "$PKGS" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.teltator.powerBattery
PROPS
