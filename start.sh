#!/usr/bin/env bash
# The start command (README § Start): builds the app, starts the server stand-in and launches an
# activity under Robolectric (support.Start): the launcher LoadActivity, or the class given as the
# first argument, as `am start -n` takes it. Prints the texts of the screen reached and writes that
# screen to a PNG file (second argument, default target/start.png).
set -euo pipefail
cd "$(dirname "$0")"
exec mvn -B -q test -Dtest=support.Start -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="${1:-}" -Dstart.png="${2:-target/start.png}"
