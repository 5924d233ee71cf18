#!/usr/bin/env bash
# Unpack the AARs copied by maven-dependency-plugin (target/aar/files), put their classes into target/classes,
# make their res/ digestible by aapt v1, and compile app + library resources with aapt into
# target/android/resources.ap_ plus R.java for the app and every library package.
set -euo pipefail
T=target; A=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
# AAR classes go straight into target/classes: Maven resolves all dependencies before the first mojo runs,
# so a jar made during the build cannot be a (system-scope) dependency of the same build.
rm -rf $A/x $T/generated-sources/r $T/android $T/filtered-src; mkdir -p $A/x $T/classes $T/generated-sources/r $T/android
RES=(); PKGS=()
for f in $A/files/*.aar; do
  n=$(basename "$f" .aar); d=$A/x/$n; mkdir -p $d
  unzip -qq -o "$f" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes -x META-INF/MANIFEST.MF; fi  # keep META-INF/*.kotlin_module: kotlinc needs them
  done
  if [ -d $d/res ]; then RES+=(-S $d/res); fi
  PKGS+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2))
done
aapt dump resources $FW | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' | sed 's|.*/||' > $A/fw-attrs.txt
mkdir -p $A/compat-res/values
perl build/fix-res.pl $A/fw-attrs.txt $A/compat-res/values/compat-attrs.xml $A/x/*/res
RES+=(-S $A/compat-res)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES[@]}" \
  -I $FW --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/android/resources.ap_
echo "aapt ok: $(ls $A/files | wc -l) aars, $(find $T/generated-sources/r -name R.java | wc -l) R.java"
