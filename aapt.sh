#!/usr/bin/env bash
# Called by Maven (pom.xml) in generate-sources: unpacks the AARs that copy-dependencies left in
# target/aar, puts their classes into target/classes, and makes R and the resource APK with aapt.
# Usage: bash aapt.sh <framework-res.apk>
set -euo pipefail
t="$PWD/target"
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
    d="$t/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$t/classes" && jar xf "$jar"); fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    # A library with an empty R.txt has no resources, so no R of its own.
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
