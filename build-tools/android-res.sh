#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and makes R and the resources apk with Debian's aapt.
#   $1 = target directory. Main AARs go to target/classes, test-only AARs to target/test-classes.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
x=$target/aar-x
mkdir -p "$x" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # aar, class dir
  local aar=$1 dest=$2 name
  name=$(basename "$aar" .aar)
  if [ ! -f "$x/$name/.done" ]; then
    rm -rf "${x:?}/$name"; mkdir -p "$x/$name"
    unzip -q -o "$aar" -d "$x/$name"
    if [ -d "$x/$name/res" ]; then # forms of AAPT2 that aapt v1 rejects
      find "$x/$name/res" -path '*values*' -name '*.xml' -exec perl -0pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
    fi
    touch "$x/$name/.done"
  fi
  for j in "$x/$name/classes.jar" "$x/$name"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$dest" -x 'META-INF/*' >/dev/null 2>&1 || true
  done
  return 0
}

res_args=(); pkgs=(com.quariren)
for aar in "$target"/aar/main/*.aar; do
  unpack "$aar" "$target/classes"
  name=$(basename "$aar" .aar)
  if [ -d "$x/$name/res" ] && [ -n "$(ls -A "$x/$name/res")" ]; then
    res_args+=(-S "$x/$name/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/$name/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$target"/aar/all/*.aar; do
  [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
# the first commit keeps its own Manifest.java
rm -f "$target/generated-sources/r/com/soldenex/bcwpigtradingplatform/Manifest.java"
