#!/bin/bash
# Unpacks the AARs that Maven copied to <target>/aars: their classes go on the class path (test
# libraries on the test class path), their res folders to Debian's aapt, which writes R for the app
# and every library and packs the resource apk that Robolectric loads.
set -e
T=$1
cd "$(dirname "$0")/.."
U=$T/aar
G=$T/generated-sources/r
rm -rf "$G"
mkdir -p "$U" "$T/classes" "$T/test-classes" "$G"
S=()
P=
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$U/$n
  case $n in monitor-*|espresso-*) c=$T/test-classes ;; *) c=$T/classes ;; esac
  if [ ! -d "$d" ]; then
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$c" -x 'META-INF/*' >/dev/null 2>&1; fi
    done
    # aapt 1 reads what aapt2 wrote only after these rewrites
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    P=${P:+$P:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${S[@]}" -J "$G" --extra-packages "$P" -F "$T/resources.ap_"
