#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars and makes R and target/resources.ap_
# from the app's resources and theirs with Debian's aapt.
set -e
rm -rf target/aar
mkdir -p target/aar target/generated-sources/r target/classes target/test-classes
res=""
packages=""
for aar in target/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar/$name
    unzip -qo "$aar" -d "$dir"
    # The app's AARs go with its classes, those only the tests bring with the tests'
    out=target/test-classes
    if [ -f "target/aars/main/$name.aar" ]; then out=target/classes; fi
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out"; fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res="$res -S $dir/res"; fi
    if [ -s "$dir/R.txt" ]; then
        packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res -A src/main/assets \
    --extra-packages "$(echo $packages | tr ' ' '\n' | sort -u | paste -sd:)" \
    -J target/generated-sources/r -F target/resources.ap_
