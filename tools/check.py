#!/usr/bin/env python3
"""Compiles some files of src/main/java against what the build already holds, without Maven.

Usage: python3 tools/check.py PATH... (files or folders, relative to the repo root or src/main/java)
The given files, plus stubs/, are compiled by kotlinc (.kt, with the .java as sources for symbols)
then javac (.java), against the libraries and the classes of the last full build
(target/classes, kept as a snapshot in target/baseline by `tools/check.py --snapshot`).
Prints the compilers' errors; exit 0 when there are none. At most three run at once.
"""
import fcntl, glob, os, subprocess, sys, tempfile, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser("~/.m2/repository")
KV = "2.2.21"
COMPILER = [f"{M2}/org/jetbrains/kotlin/{a}/{v}/{a}-{v}.jar" for a, v in [
    ("kotlin-compiler-embeddable", KV), ("kotlin-stdlib", KV), ("kotlin-script-runtime", KV),
    ("kotlin-reflect", "1.6.10"), ("kotlin-daemon-embeddable", KV)]] + [
    f"{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar",
    f"{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar"]


def libs():
    cp_file = os.path.join(ROOT, "target/classpath.txt")
    if not os.path.exists(cp_file):
        subprocess.run(["mvn", "-o", "-q", "-B", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                        f"-Dmdep.outputFile={cp_file}"], cwd=ROOT, check=True)
    jars = [j for j in open(cp_file).read().strip().split(":") if j.endswith(".jar")]
    jars += sorted(glob.glob(os.path.join(ROOT, "target/aar/*/classes.jar")) + glob.glob(os.path.join(ROOT, "target/aar/*/libs/*.jar")))
    return jars


def snapshot():
    src, dst = os.path.join(ROOT, "target/classes"), os.path.join(ROOT, "target/baseline")
    tmp = dst + ".new"
    subprocess.run(["rm", "-rf", tmp], check=True)
    subprocess.run(["cp", "-r", src, tmp], check=True)
    subprocess.run(["rm", "-rf", dst], check=True)
    os.rename(tmp, dst)


def files(args):
    out = []
    for a in args:
        for base in (a, os.path.join(ROOT, a), os.path.join(ROOT, "src/main/java", a)):
            if os.path.isdir(base):
                out += [os.path.join(d, f) for d, _, fs in os.walk(base) for f in fs if f.endswith((".kt", ".java"))]
                break
            if os.path.isfile(base):
                out.append(base)
                break
        else:
            sys.exit(f"no such file or folder: {a}")
    out += [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(ROOT, "stubs")) for f in fs if f.endswith((".kt", ".java")) and "/stubs/server" not in d]
    return sorted({os.path.abspath(f) for f in out})


def slot():
    os.makedirs("/tmp/check-locks", exist_ok=True)
    while True:
        for i in range(2):
            f = open(f"/tmp/check-locks/{i}", "w")
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(2)


def main():
    if sys.argv[1:] == ["--snapshot"]:
        return snapshot()
    srcs = files(sys.argv[1:])
    cp = libs() + [os.path.join(ROOT, "target/baseline")]
    kts = [f for f in srcs if f.endswith(".kt")]
    javas = [f for f in srcs if f.endswith(".java")]
    lock = slot()
    out = tempfile.mkdtemp(prefix="check-")
    ok = True
    if kts:
        r = subprocess.run(["java", "-Xmx4g", "-cp", ":".join(COMPILER), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                            "-no-stdlib", "-no-reflect", "-Xfriend-paths=" + os.path.join(ROOT, "target/baseline"), "-module-name", "driver-app", "-jvm-target", "17", "-nowarn", "-d", out,
                            "-classpath", ":".join(cp),
                            f"-Xplugin={ROOT}/target/kotlin-plugins/kotlin-compose-compiler-plugin-embeddable.jar",
                            f"-Xplugin={ROOT}/target/kotlin-plugins/kotlin-parcelize-compiler.jar"] + kts + javas,
                           capture_output=True, text=True)
        errs = [l for l in (r.stdout + r.stderr).splitlines() if ": error:" in l or l.startswith("error:") or "exception" in l.lower()]
        print("\n".join(errs))
        ok = r.returncode == 0
    if javas and ok:
        r = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "-d", out,
                            "-cp", ":".join([out] + cp)] + javas, capture_output=True, text=True)
        print("\n".join(l for l in (r.stdout + r.stderr).splitlines() if ": error:" in l))
        ok = r.returncode == 0
    subprocess.run(["rm", "-rf", out])
    lock.close()
    print("OK" if ok else "errors above")
    sys.exit(0 if ok else 1)


main()
