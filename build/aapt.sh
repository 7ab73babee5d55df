#!/usr/bin/env bash
# Compiles the app's resources with those of every AAR (unpacked by build/unpack-aars.sh) using
# Debian's aapt against framework-res: R.java for the app and each library package, the resources
# .ap_, and Robolectric's test_config.properties.
# Usage: aapt.sh MANIFEST APP_RES AAR_RES_DIR GEN_DIR AP_FILE TEST_CONFIG FRAMEWORK_RES
set -euo pipefail
manifest=$1 appres=$2 aarres=$3 gen=$4 ap=$5 testconfig=$6 framework=$7
rm -rf "$gen"
mkdir -p "$gen" "$(dirname "$ap")" "$(dirname "$testconfig")"
args=(-S "$appres")
packages=(app.norrivo.telemjek)
for lib in "$aarres"/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
  [ -d "$lib/res" ] || continue
  args+=(-S "$lib/res")
  packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${args[@]}" \
  -I "$framework" --extra-packages "$extra" -J "$gen" -F "$ap"
cat > "$testconfig" <<CONF
android_merged_manifest=$manifest
android_resource_apk=$ap
android_custom_package=app.norrivo.teleshendet
CONF
