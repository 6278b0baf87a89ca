# Unpacks the AARs given (classes into target/classes); one aapt run builds R and target/app.ap_.
set -e
t=target/aar r=target/generated-sources/r
rm -rf $t $r
mkdir -p $t $r target/classes
n=0 res= pk=
for a; do
  n=$((n+1)); d=$t/$n
  unzip -qo "$a" -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d target/classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  -J $r -F target/app.ap_ --extra-packages ${pk#:}
