#!/usr/bin/env bash
# Builds the stand-in server (stubs/) and FFA, then starts the server with FFA's jar in run/, its
# console on this terminal or pipe. Beside it runs the stand-in of the plug-in site's update address
# on 127.0.0.1:${SITE_PORT:-8765}, answering resource 43258 with ${SITE_VERSION:-1.0}; the property
# ffa.updater.url points FFA's update check at it.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -Dstyle.color=never -f stubs/pom.xml install
mvn -B -q -Dstyle.color=never package -DskipTests
mkdir -p run
cd run
java -cp ../stubs/target/server.jar standin.UpdateSite "${SITE_PORT:-8765}" "43258=${SITE_VERSION:-1.0}" &
site=$!
trap 'kill $site 2>/dev/null' EXIT
for i in $(seq 100); do (: > "/dev/tcp/127.0.0.1/${SITE_PORT:-8765}") 2>/dev/null && break; sleep 0.1; done
java -Dffa.updater.url="http://127.0.0.1:${SITE_PORT:-8765}/legacy/update.php?resource=" \
	-jar ../stubs/target/server.jar ../target/FFA.jar
