#!/bin/bash
# Compiles the whole blob waiting in pending/ (plus src/main/java and the stand-ins in stubs/*/src) in
# target-dev/, and writes the compiler's errors, one per line, to target-dev/errors.txt.
cd "$(dirname "$0")/.."
D=$PWD/target-dev
rm -rf "$D/all-src"; mkdir -p "$D/all-src"
rsync -a pending/src/main/java/ "$D/all-src/" --exclude 'com/dalribex/mebike/' --exclude 'R$*.java'
rsync -a src/main/java/ "$D/all-src/"
for s in stubs/*/src; do [ -d "$s" ] && rsync -a "$s/" "$D/all-src/"; done
mvn -B compile -Dapp.src="$D/all-src" -Dbuild.dir="$D" > "$D/build.log" 2>&1
rc=$?
grep -E "^(e:|\[ERROR\]) " "$D/build.log" | sed "s|file://||; s|$D/all-src/||" | sort -u > "$D/errors.txt"
echo "rc=$rc: $(wc -l < "$D/errors.txt") error lines in $D/errors.txt"
exit $rc
