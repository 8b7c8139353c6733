#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes) and has
# Debian's aapt make the R classes and the resources package from src/main/res.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar-x
RES=""
for a in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$a" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        (cd "$d" && jar xf "../../../$a")
        if [ -f "$d/classes.jar" ]; then
            (cd $T/classes && jar xf "../../$d/classes.jar")
        fi
    fi
    if [ -d "$d/res" ]; then
        RES="$RES -S $d/res"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    -F $T/resources.ap_ \
    --extra-packages com.garvotra.tvngame:com.garvotra.tvpoints:android.support.v7.recyclerview:android.support.constraint:android.support.compat:android.support.fragment:com.bumptech.glide
