#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources): resurse.sh <basedir> <build dir>
# Unpacks the AARs that maven-dependency-plugin copied to <build>/aar/{main,test}: their classes go to
# <build>/classes (test-only AARs to <build>/test-classes), their res is mended for aapt1; then aapt
# makes R.java (<build>/generated-sources/r) and <build>/aapt/resources.ap_ for Robolectric.
set -euo pipefail
BASE=$1; B=$2
X=$B/aar-x
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$X" "$B/generated-sources/r"
mkdir -p "$X" "$B/classes" "$B/test-classes" "$B/generated-sources/r" "$B/aapt" "$B/sourcepath-gol"

RES=(); PKGS=()
desfac() {  # <aar> <dir for its classes>
    local d=$X/$(basename "$1" .aar) j
    unzip -q -o "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
    DIR=$d
}

for aar in "$B"/aar/main/*.aar; do
    [ -f "$aar" ] || continue
    desfac "$aar" "$B/classes"
    # R only for libraries that have resources of their own or of their deps (R.txt not empty)
    if [ ! -f "$DIR/R.txt" ] || [ -s "$DIR/R.txt" ]; then
        PKGS+=("$(grep -o 'package="[^"]*"' "$DIR/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
    [ -d "$DIR/res" ] || continue
    # aapt1 (Debian, framework API 29) does not know res/*-v30 and newer
    for q in "$DIR"/res/*-v[0-9]*; do
        v=${q##*-v}
        if [[ $v =~ ^[0-9]+$ ]] && [ "$v" -ge 30 ]; then rm -rf "$q"; fi
    done
    find "$DIR/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    find "$DIR/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$DIR/res")
done

# AARs only on the test class path (e.g. androidx.test:monitor from Robolectric)
for aar in "$B"/aar/test/*.aar; do
    [ -f "$aar" ] || continue
    [ -f "$B/aar/main/$(basename "$aar")" ] || desfac "$aar" "$B/test-classes"
done

APP=(); [ -d "$BASE/src/main/res" ] && APP=(-S "$BASE/src/main/res")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx 'com.welsabex.gestselmobile' | paste -sd:)
# the app's res first: it overrides the libraries'
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    "${APP[@]}" "${RES[@]}" "${ASSETS[@]}" --extra-packages "$EXTRA" \
    -J "$B/generated-sources/r" -F "$B/aapt/resources.ap_"
cp "$BASE/src/main/AndroidManifest.xml" "$B/aapt/AndroidManifest.xml"
