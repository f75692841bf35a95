#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (main) and target/test-aars (tests): their
# classes go into target/classes and target/test-classes, their res into aapt, which writes R and
# target/resources.ap_. Argument: the framework-res.apk to link against.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
unpack() { # aar, classes folder
    local d=$t/aar/$(basename "$1" .aar)
    rm -rf "$d"; unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    return 0
}
for a in $t/aars/*.aar; do unpack "$a" $t/classes; done
main_res=("${res[@]}") main_pkgs=("${pkgs[@]}")
for a in $t/test-aars/*.aar; do [ -e $t/aars/"${a##*/}" ] || unpack "$a" $t/test-classes; done
extra=$(IFS=:; echo "${main_pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${main_res[@]}" \
    -A src/main/assets -I "$1" --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
