#!/usr/bin/env python3
"""Keeps build-exclusions.txt to the files of src/main/java that do not compile yet.

Usage: python3 tools/shrink_exclusions.py [--all]
  --all   start from an empty list (try every file), else from the current list.
Each round compiles with Maven (offline), adds every file that an error names to the
list, and stops when the build passes. Files outside src/main/java (stubs/) are reported,
never excluded.
"""
import glob, os, re, shutil, subprocess, sys

LIST = "build-exclusions.txt"
SRC = "/target/src/"
ERR = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))[:\[]")


def read():
    try:
        return {l.strip() for l in open(LIST) if l.strip()}
    except FileNotFoundError:
        return set()


def write(paths):
    with open(LIST, "w") as f:
        f.write("".join(p + "\n" for p in sorted(paths)))




def fresh_classes():
    """target/classes holds the AARs' classes and the compilers' output: start each round from the AARs' alone,
    so that classes of files left out in an earlier round are not seen."""
    cache = "target/aar-classes"
    if not os.path.isdir(cache):
        subprocess.run(["mvn", "-o", "-B", "-q", "initialize"], check=True)
        os.makedirs(cache)
        for jar in sorted(glob.glob("target/aar/*/classes.jar") + glob.glob("target/aar/*/libs/*.jar")):
            subprocess.run(["unzip", "-qo", jar, "-d", cache])
    shutil.rmtree("target/classes", ignore_errors=True)
    shutil.copytree(cache, "target/classes")


excluded = set() if "--all" in sys.argv else read()
for round_no in range(1, 80):
    write(excluded)
    fresh_classes()
    out = subprocess.run(["mvn", "-o", "-B", "-q", "compile"], capture_output=True, text=True).stdout
    bad, outside = set(), set()
    for line in out.splitlines():
        m = ERR.match(line)
        if m:
            path = m.group(1)
            if SRC in path:
                bad.add(path.split(SRC, 1)[1])
            else:
                outside.add(path)
    print(f"round {round_no}: {len(bad)} more files fail; {len(excluded)} excluded before", flush=True)
    if outside:
        print("errors outside src/main/java:", *sorted(outside), sep="\n  ")
    if not bad:
        if "BUILD FAILURE" in out or (out.strip() and "[ERROR]" in out):
            print(out[-4000:])
        break
    excluded |= bad
write(excluded)
