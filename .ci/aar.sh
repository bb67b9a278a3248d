#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, res and
# manifest package collected), then runs Debian's aapt once over the app's and the AARs' resources:
# R with constant ids for the app and for every package the tree reads R from, and the
# resource package that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
OUT=${1:-$T}
rm -rf "$T/aar-x"; mkdir -p "$T/aar-x" "$T/classes" "$OUT/generated-sources/r" "$T/test-classes/com/android/tools"
RES=()
PKGS="com.veltera.baseim:com.alilibrary:com.fenmevex:com.welvorio:com.zendetia"
for a in "$T"/aars/*.aar; do
    n=$(basename "$a" .aar)
    d="$T/aar-x/$n"
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES+=(-S "$d/res")
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && PKGS="$PKGS:$p"
    fi
done
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$OUT/generated-sources/r" \
    --extra-packages "$PKGS" -F "$OUT/resources.ap_"
# the tree keeps its own com/veltera/im/Manifest.java
rm -f "$OUT/generated-sources/r/com/veltera/im/Manifest.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$(pwd)/$OUT/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.veltera.im
P
