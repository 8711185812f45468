set -e
mvn -q test-compile
M=~/.m2/repository
awk '$3=="final"{t=$5}$3=="int"{sub(/;/,"");n=$4;if(t=="style")gsub(/_/,".",n);print "com.welvovel.taiexpense:"t"/"n" = "$6}' src/main/java/com/welvovel/taiexpense/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link --manifest src/main/AndroidManifest.xml -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
# Robolectric needs androidx.test:monitor's classes, which Maven leaves inside its AAR
unzip -p $M/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
mvn test
