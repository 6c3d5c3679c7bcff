#!/bin/sh
# Run by Maven in generate-sources. Unpacks the AARs that copy-dependencies put in target/aar and puts
# their classes in target/classes (so on the class path), and those of Robolectric's own AARs (target/aar-test)
# in target/test-classes. Then aapt makes R for the app and for each library package, and
# target/resources.ap_ for Robolectric's binary resources.
set -e
cd "$(dirname "$0")"
out=target
gen=$out/generated-sources/r
rm -rf $out/aar-unpacked
mkdir -p $out/aar-unpacked $out/classes $gen
res=""
packages=""
for aar in $out/aar/*.aar; do
    dir=$out/aar-unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d $out/classes -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages${packages:+:}$package"
done
mkdir -p $out/test-classes
for aar in $out/aar-test/*.aar; do
    unzip -p "$aar" classes.jar > $out/test-aar-classes.jar
    unzip -q -o $out/test-aar-classes.jar -d $out/test-classes -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -J $gen -M src/main/AndroidManifest.xml -S src/main/res $res \
    --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk -F $out/resources.ap_
