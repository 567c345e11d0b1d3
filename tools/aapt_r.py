#!/usr/bin/env python3
"""Compiles the resources with Debian's aapt and writes the R classes (run by Maven in generate-sources).

  python3 tools/aapt_r.py
1. unpacks res/ of every AAR in target/aar into target/aar-res/<aar>/res (Android merges them under the app's);
2. aapt package: app res first (it wins), then the libraries; writes target/resources.ap_ (read by Robolectric),
   R.java for com.lorvonix into target/generated-sources/r and the symbol table target/r-txt/R.txt;
3. writes R for every library package (every name of its R.txt, the merged table's numbers; styleables rebuilt
   with the framework attrs aapt 1 cannot keep, see lib_symbols) and for every package
   of src/main/java that uses an R (imported, or its own package's);
4. writes target/generated-test-resources/com/android/tools/test_config.properties for Robolectric.
"""
import collections, glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GEN = os.path.join(T, "generated-sources/r")
MAX_API = 29  # the framework-res.apk of Debian's aapt: newer qualifiers name attrs it does not know


FRAMEWORK_ATTRS = set(re.findall(r"android:attr/(\w+)", subprocess.run(
    ["aapt", "d", "resources", FRAMEWORK], capture_output=True, text=True).stdout))


def unpack():
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, "aar/*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if not any(n.startswith("res/") and not n.endswith("/") for n in names):
                continue
            man = z.read("AndroidManifest.xml").decode()
            pkg = re.search(r'package="([^"]+)"', man).group(1)
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            dest = os.path.join(T, "aar-res", name)
            macros = {}
            for n in names:
                if n.startswith("res/values") and n.endswith(".xml"):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode("utf-8")):
                        macros[m.group(1)] = m.group(2).strip()
            if not os.path.isdir(dest):
                for n in names:
                    if not n.startswith("res/") or n.endswith("/"):
                        continue
                    d = n.split("/")[1]
                    v = re.search(r"-v(\d+)$", d)
                    if v and int(v.group(1)) > MAX_API:
                        continue
                    out = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    data = z.read(n)
                    if n.endswith(".xml"):
                        data = for_aapt1(data.decode("utf-8"), macros).encode("utf-8")
                    with open(out, "wb") as f:
                        f.write(data)
            ids = sorted({l.split()[2] for l in rtxt.splitlines() if l.startswith("int id ")})
            if ids and os.path.isdir(os.path.join(dest, "res")):   # aapt 1 wants an @id declared before it is used
                os.makedirs(os.path.join(dest, "res/values"), exist_ok=True)
                with open(os.path.join(dest, "res/values/r_txt_ids.xml"), "w") as f:
                    f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in ids))
        libs.append((name, pkg, rtxt, os.path.join(T, "aar-res", name, "res")))
    return libs


def for_aapt1(text, macros):
    """aapt2-only forms in a library's res, in the form aapt 1 reads"""
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:\w+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r"<(overlayable|staging-public-group|staging-public-group-final)\b.*?</\1>", "", text, flags=re.S)

    fw = FRAMEWORK_ATTRS
    text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in fw else "", text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: m.group(0) if m.group(1) in fw else "", text)
    text = re.sub(r'\s android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw else "", text)

    def dedupe(m):
        out = collections.OrderedDict()
        for a in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), re.S):
            nm = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if nm not in out or ("format=" in a.group(0) or "<enum" in a.group(0) or "<flag" in a.group(0)):
                out[nm] = a.group(0)
        return m.group(1) + "\n".join(out.values()) + m.group(3)
    return re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", dedupe, text, flags=re.S)


def order(libs):
    """dependents before their dependencies, as Android's merge gives them priority"""
    first = ["material-", "appcompat-1", "appcompat-resources", "constraintlayout-", "navigation-ui", "navigation-fragment",
             "navigation-runtime", "navigation-common", "fragment-", "recyclerview-", "coordinatorlayout-", "cardview-"]
    last = ["core-ktx", "core-1", "annotation-experimental"]
    key = lambda l: (next((i for i, p in enumerate(first) if l[0].startswith(p)), len(first)),
                     next((i for i, p in enumerate(last) if l[0].startswith(p)), -1), l[0])
    return sorted(libs, key=key)


def code_packages():
    pk = set()
    src = os.path.join(ROOT, "src/main/java")
    for d, _, fs in os.walk(src):
        for f in fs:
            if not f.endswith((".kt", ".java")):
                continue
            s = open(os.path.join(d, f), errors="replace").read()
            if not re.search(r"(?<![\w.])R\.\w+\.\w+", s):
                continue
            im = re.findall(r"^import\s+([\w.]+)\.R(?:\.\w+)?\s*;?\s*$", s, re.M)
            m = re.search(r"^package\s+([\w.]+)", s, re.M)
            pk.update(im or ([m.group(1)] if m else []))
            pk.update(x for x in re.findall(r"(?<![\w.])([a-z]\w*(?:\.\w+)*)\.R\.\w+\.\w+", s) if "." in x or x == "app")
    return sorted(p for p in pk if p not in ("android", "com.lorvonix"))


def parse_rtxt(text):
    out = {}
    for line in text.splitlines():
        p = line.split(" ", 3)
        if len(p) == 4:
            out[(p[1], p[2])] = (p[0], p[3])
    return out


def lib_symbols(rtxt, table):
    """a library's R: every symbol of its R.txt, so its compiled code finds each field it reads.
    Styleables are rebuilt from the library's own list (framework attrs keep their ids, the library's attrs
    take the merged table's), sorted by id as aapt sorts them: aapt 1 against an API 29 framework drops attrs
    such as android:lStar, and the merged arrays would lack the indexes the library reads.
    Symbols the merged table lacks (resources only in -v30+ folders) get ids of no resource (0x7fff....)."""
    lib = parse_rtxt(rtxt)
    out, spare = {}, iter(range(0x7fff0000, 0x7fffffff))
    attr_id = lambda n: int(table[("attr", n)][1], 16) if ("attr", n) in table else None
    for (t, n), (kind, val) in lib.items():
        if t == "styleable":
            continue
        out[(t, n)] = table.get((t, n)) or (kind, "0x%08x" % next(spare))
    arrays = {n: [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", v)] for (t, n), (k, v) in lib.items()
              if t == "styleable" and k == "int[]"}
    members = {}
    for (t, n), (kind, idx) in lib.items():
        if t == "styleable" and kind == "int":   # S_attr belongs to the longest styleable S it starts with
            owner = next((n[:i] for i in range(len(n) - 1, 0, -1) if n[i] == "_" and n[:i] in arrays), None)
            if owner and int(idx) < len(arrays[owner]):
                members.setdefault(owner, []).append((n, int(idx)))
    for s, ids in arrays.items():
        entries = []
        for n, idx in members.get(s, []):
            fw = ids[idx] if ids[idx] >> 24 == 0x01 else None
            entries.append((fw or attr_id(n[len(s) + 1:]) or next(spare), n))
        entries.sort()
        out[("styleable", s)] = ("int[]", "{ %s }" % ", ".join("0x%08x" % e[0] for e in entries))
        for i, (_, n) in enumerate(entries):
            out[("styleable", n)] = ("int", str(i))
    return out


def write_r(pkg, symbols, table):
    by_type = {}
    for (t, n) in symbols:
        if (t, n) in table:
            by_type.setdefault(t, []).append((n,) + table[(t, n)])
    lines = ["/* Generated by tools/aapt_r.py from the merged resource table. */", "package %s;" % pkg, "",
             "public final class R {", "    private R() {}"]
    for t in sorted(by_type):
        lines.append("    public static final class %s {" % t)
        lines.append("        private %s() {}" % t)
        for n, kind, val in sorted(by_type[t]):
            if kind == "int[]":
                lines.append("        public static final int[] %s = %s;" % (n, val))
            else:
                lines.append("        public static final int %s = %s;" % (n, val))
        lines.append("    }")
    lines.append("}")
    path = os.path.join(GEN, pkg.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    libs = order(unpack())
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    os.makedirs(os.path.join(T, "r-txt"), exist_ok=True)
    ap = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res"), "-A", os.path.join(ROOT, "src/main/assets")]
    for _, _, _, res in libs:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-J", GEN, "-F", ap, "--output-text-symbols", os.path.join(T, "r-txt")]
    print(" ".join(cmd[:12]), "... (%d library res dirs)" % len(libs))
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit("aapt failed")
    table = parse_rtxt(open(os.path.join(T, "r-txt/R.txt")).read())
    lib_syms = set()
    for name, pkg, rtxt, _ in libs:
        syms = set(parse_rtxt(rtxt))
        lib_syms |= syms
        if syms and pkg != "com.lorvonix":
            own = lib_symbols(rtxt, table)
            write_r(pkg, set(own), own)
    # code packages: the app's own resources plus any library symbol the code names
    used = set()
    src = os.path.join(ROOT, "src/main/java")
    for d, _, fs in os.walk(src):
        for f in fs:
            if f.endswith((".kt", ".java")):
                used.update(re.findall(r"(?<![\w])R\.(\w+)\.(\w+)", open(os.path.join(d, f), errors="replace").read()))
    app_syms = {k for k in table if k not in lib_syms} | {k for k in used if k in table}
    app_syms |= {k for k in table if k[0] == "styleable" and any(k[1].startswith(s[1]) for s in used if s[0] == "styleable")}
    for pkg in code_packages():
        if pkg not in {l[1] for l in libs}:
            write_r(pkg, app_syms, table)
    cfg = os.path.join(T, "generated-test-resources/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    with open(cfg, "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lorvonix\n" % (
            ap, os.path.join(ROOT, "src/main/AndroidManifest.xml")))


if __name__ == "__main__":
    main()
