#!/bin/bash
# Build step run by Maven (exec-maven-plugin): unpacks the AARs that copy-dependencies left in
# target/aar, puts their classes in target/classes, merges their assets with the app's, and has
# aapt write R for the app and each library plus the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-x $t/assets $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/assets $t/generated-sources/r
cp -r src/main/assets/. $t/assets/
res=() pkgs=()
for aar in $t/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -d "$d/assets" ] && cp -r "$d/assets/." $t/assets/
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A $t/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# aapt writes a Manifest.java for every package; the app's own is committed.
find $t/generated-sources/r -name Manifest.java -delete
