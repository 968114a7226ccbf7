#!/bin/bash
# Installs what the machine lacks, fetches the libraries, builds and runs the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
[ build/libs/libs.pom -nt build/deps/pom.xml ] || python3 build/libraries.py
mvn -B test "$@"
