#!/usr/bin/env bash
# Run by Maven (generate-sources): links the app's and the AARs' resources with Debian's aapt2 into
# one table, writes R for every package that reads it, puts each AAR's classes on the classpath and
# tells Robolectric where the app's manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/flat $t/classes $t/test-classes/com/android/tools
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
libs=()
for a in $t/aar/*.aar; do
  n=$(basename "$a" .aar) d=$t/aar/$n
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  if [ -d "$d/res" ]; then
    [ -f $t/flat/$n.zip ] || aapt2 compile --dir "$d/res" -o $t/flat/$n.zip
    libs+=(-R $t/flat/$n.zip)
  fi
  dest=$t/classes
  case $n in monitor-*|espresso-*) dest=$t/test-classes ;; esac
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $dest
done
aapt2 compile --dir src/main/res -o $t/flat/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${libs[@]}" -R $t/flat/app.zip --java $t/generated-sources/r -o $t/resources.ap_ \
  --extra-packages com.qmuiteam.qmui:com.google.android.material:androidx.appcompat:androidx.appcompat.resources:androidx.constraintlayout.widget:androidx.core:androidx.recyclerview:androidx.transition:com.chad.library:androidx.fragment:com.bumptech.glide:androidx.cardview:androidx.coordinatorlayout:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.swiperefreshlayout:androidx.viewpager2:com.zenreria.zdzq:com.quexin.pickmedialib
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.kiouie.yrsefvagj.odwqjaqagp
PROPS
