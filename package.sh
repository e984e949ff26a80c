# Packages target/fizzspace.ap_ at R.java's ids; $1: Maven's repository.
set -e
mkdir -p target/res/values target/test-classes
sed -En '1i<resources>
$a</resources>
/ class /h;/=0x/{G;s/.*int (.*)=(.*);\n.* class ([a-z]*) .*/<public type="\3" name="\1" id="\2"\/>/;/"style"/y/_/./;p}' src/main/java/cn/midezo/fizzspace/R.java > target/res/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S target/res -S src/main/res -F target/fizzspace.ap_ \
  -I $1/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar
unzip -p $1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
