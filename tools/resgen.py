#!/usr/bin/env python3
"""Writes src/main/res (and res/values/public.xml) from what the code names. Run by hand, once:
the files it writes are kept in the repo and may then be edited; it never overwrites an existing file.

  python3 tools/resgen.py            # scan + write missing resource files
It reads: every R.<type>.<name> in src/main/java, the numeric resource ids the code writes
(0x7fTTEEEE / 2131xxxxxx, named from ai/amani/AmaniResources.java, ai/amani/lib_image_cropper/R.java
and the code around them), the data-binding mappers (layout tag -> binding class) and the bindings.
"""
import glob, os, re, struct, subprocess, zlib, zipfile, hashlib, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
TYPE_OF_BYTE = {0x01: "anim", 0x04: "attr", 0x06: "color", 0x07: "dimen", 0x08: "drawable", 0x09: "font",
                0x0a: "id", 0x0d: "layout", 0x0f: "menu", 0x13: "raw", 0x14: "string", 0x15: "style", 0x17: "xml"}
FILE_TYPES = ("anim", "drawable", "font", "layout", "menu", "raw", "xml", "mipmap", "navigation")
LIT = re.compile(r"(?<![\w.])(213[0-9]{7}|0x7[fF][0-9a-fA-F]{6})(?![\w])")
RREF = re.compile(r"(?<![\w])(?:([a-z][\w.]*)\.)?R\.(\w+)\.(\w+)")

SOURCES = {}
for d, _, fs in os.walk(JAVA):
    for f in fs:
        if f.endswith((".kt", ".java")):
            p = os.path.join(d, f)
            SOURCES[os.path.relpath(p, JAVA)] = open(p, errors="replace").read()

LIBSYMS = set()
for a in glob.glob(os.path.join(ROOT, "target/aar/*.aar")):
    with zipfile.ZipFile(a) as z:
        if "R.txt" in z.namelist():
            for line in z.read("R.txt").decode().splitlines():
                p = line.split()
                if len(p) >= 3:
                    LIBSYMS.add((p[1], p[2]))


def litval(s):
    return int(s, 16) if s.lower().startswith("0x") else int(s)


# ---------------------------------------------------------------- numeric ids -> names
lit_name = {}            # number -> name


def name_free(t, n, v):
    return all(not (lit_name[k] == n and (k >> 16) & 0xff == (v >> 16) & 0xff) for k in lit_name if k != v)


def give(v, n):
    t = TYPE_OF_BYTE.get((v >> 16) & 0xff)
    if t is None or v in lit_name or not n:
        return
    n = re.sub(r"\W", "_", n)
    if t == "style" and n[:1].islower():
        n = "".join(w[:1].upper() + w[1:] for w in n.split("_"))
    if t in FILE_TYPES:
        n = re.sub(r"(?<=[a-z0-9])(?=[A-Z])", "_", n).lower()
    if not re.match(r"[A-Za-z]", n):
        n = t + "_" + n
    if not name_free(t, n, v):
        n = ("%s%04x" if t == "style" else "%s_%04x") % (n, v & 0xffff)
    lit_name[v] = n


def holder_names(text):
    cls = None
    for line in text.splitlines():
        m = re.search(r"class (\w+)\s*\{", line)
        if m:
            cls = m.group(1)
        for m in re.finditer(r"\b(\w+)\s*=\s*(213[0-9]{7}|0x7[fF][0-9a-fA-F]{6})\b", line):
            give(litval(m.group(2)), m.group(1))


holder_names(SOURCES["ai/amani/AmaniResources.java"])
holder_names(SOURCES["ai/amani/lib_image_cropper/R.java"])
# material's elevation overlay attrs, named by the helper's own comments
for v, n in [(2130969083, "elevationOverlayEnabled"), (2130969082, "elevationOverlayColor"),
             (2130969081, "elevationOverlayAccentColor"), (2130968899, "colorSurface")]:
    lit_name[v] = n

# layouts named by the include tables next to them
for path, text in SOURCES.items():
    for m in re.finditer(r"new int\s*\[\]\s*\{([^}]*)\}\s*,\s*new String\s*\[\]\s*\{([^}]*)\}", text):
        ids = [litval(x) for x in LIT.findall(m.group(1))]
        names = re.findall(r'"(\w+)"', m.group(2))
        for v, n in zip(ids, names):
            give(v, n)
    for m in re.finditer(r"new String\s*\[\]\s*\{([^}]*)\}\s*,\s*new int\s*\[\]\s*\{[^}]*\}\s*,\s*new int\s*\[\]\s*\{([^}]*)\}", text):
        ids = [litval(x) for x in LIT.findall(m.group(2))]
        for v, n in zip(ids, re.findall(r'"(\w+)"', m.group(1))):
            give(v, n)


def slot_names(text):
    """slot index -> variable/field name assigned from a mapBindings array slot"""
    out = {}
    for m in re.finditer(r"(?:this\.)?(\w+)\s*=\s*\(\s*[\w.]+\s*\)\s*\w+\[(\d+)\]", text):
        out.setdefault(int(m.group(2)), m.group(1))
    for m in re.finditer(r"\(\s*[\w.]+\s*\)\s*\w+\[(\d+)\]", text):
        pass
    return out


for path, text in sorted(SOURCES.items()):
    sn = slot_names(text)
    for m in re.finditer(r"\.put\(\s*(213[0-9]{7}|0x7[fF][0-9a-fA-F]{6})\s*,\s*(\d+)\s*\)", text):
        v = litval(m.group(1))
        n = sn.get(int(m.group(2)))
        if n and n not in ("view", "root"):
            give(v, n)

# the rest: the name of what the value is stored in, else file + kind
for path, text in sorted(SOURCES.items()):
    stem = re.sub(r"(?<!^)(?=[A-Z])", "_", os.path.splitext(os.path.basename(path))[0].split(".")[0]).lower()
    for line in text.splitlines():
        if line.strip().startswith(("//", "*", "/*")):
            continue
        for m in LIT.finditer(line):
            v = litval(m.group(1))
            t = TYPE_OF_BYTE.get((v >> 16) & 0xff)
            if t is None or v in lit_name:
                continue
            a = re.search(r"(?:val |var |final \w+ |\b)(\w+)\s*=\s*[^=;]*$", line[:m.start()])
            base = a.group(1) if a and a.group(1) not in ("i", "text", "string", "it", "value", "res", "id") and not re.match(r"^[a-z]\d*$", a.group(1)) else stem
            base = re.sub(r"(?<!^)(?=[A-Z])", "_", base).lower()
            if "RemoteConfig" in path and t == "xml":
                base = "remote_config_defaults"
            name = "%s_%s" % (base, t) if not base.endswith(t) and t != "xml" else base
            if t == "style":
                name = "".join(w.capitalize() for w in name.split("_"))
            give(v, name)

# ---------------------------------------------------------------- references
refs = collections.defaultdict(set)  # type -> names
uses = collections.defaultdict(list)  # (type,name) -> [line]
for path, text in SOURCES.items():
    for line in text.splitlines():
        for m in RREF.finditer(line):
            if m.group(1) in ("android", "com.google.android.material"):
                continue
            refs[m.group(2)].add(m.group(3))
            uses[(m.group(2), m.group(3))].append(line)
        for m in LIT.finditer(line):
            v = litval(m.group(1))
            if v in lit_name:
                t = TYPE_OF_BYTE[(v >> 16) & 0xff]
                refs[t].add(lit_name[v])
                uses[(t, lit_name[v])].append(line.replace(m.group(1), "R.%s.%s" % (t, lit_name[v])))

# ---------------------------------------------------------------- classes and their files
CLASS_FILES = collections.defaultdict(list)
for path in SOURCES:
    CLASS_FILES[os.path.splitext(os.path.basename(path))[0]].append(path)
ALIASES = {}
for line in open(os.path.join(ROOT, "../shared/aliases.tsv")):
    p = line.rstrip("\n").split("\t")
    if len(p) > 2 and p[1] == "lib":
        ALIASES[p[0]] = p[2]
PLAIN = {"View", "TextView", "ImageView", "Button", "EditText", "LinearLayout", "FrameLayout", "RelativeLayout",
         "ScrollView", "ProgressBar", "CheckBox", "RadioButton", "RadioGroup", "Switch", "ImageButton", "Space",
         "ViewStub", "WebView", "SeekBar", "RatingBar", "HorizontalScrollView", "GridLayout", "TableLayout", "Spinner",
         "ViewFlipper", "TextureView", "SurfaceView", "VideoView", "NumberPicker", "ToggleButton", "ListView"}


def imports(text):
    return {m.group(2): m.group(1) + "." + m.group(2) for m in re.finditer(r"^import\s+([\w.]+)\.(\w+)\s*;?\s*$", text, re.M)}


def class_text(name, ctx_text, seen=None):
    """the text of an app class and of its app superclasses"""
    seen = seen if seen is not None else set()
    if name in seen:
        return ""
    seen.add(name)
    fq = imports(ctx_text).get(name)
    cands = CLASS_FILES.get(name, [])
    if fq:
        cands = [c for c in cands if c.replace("/", ".").rsplit(".", 1)[0] == fq] or cands
    if not cands:
        return ""
    text = SOURCES[cands[0]]
    m = re.search(r"class\s+%s\b[^{]*?extends\s+([\w.]+)" % name, text)
    if m:
        text += "\n" + class_text(m.group(1).split(".")[-1], text, seen)
    return text


def view_class(simple, text):
    if simple in PLAIN:
        return simple
    if simple == "ViewGroup":
        return "FrameLayout"
    fq = imports(text).get(simple)
    if fq is None:
        return "View"
    if fq in ALIASES:
        fq = ALIASES[fq]
    if fq.startswith(("android.widget.", "android.view.", "android.webkit.")):
        return fq.rsplit(".", 1)[1] if fq.count(".") == 2 else fq
    return fq


def id_name(tok):
    m = re.match(r"R\.id\.(\w+)", tok)
    if m:
        return m.group(1)
    v = litval(tok)
    return lit_name.get(v)


LAYOUTS = {}   # name -> xml text


def binding_layout(name, text):
    casts = {}
    for m in re.finditer(r"\(\s*([A-Z][\w.]*)\s*\)\s*\(?\s*\w+\s*\[\s*(\d+)\s*\]", text):
        casts.setdefault(int(m.group(2)), m.group(1).split(".")[-1])
    for m in re.finditer(r"\(\s*([A-Z][\w.]*)\s*\)\s*[\w.]*mapBindings\([^;]*?\)\s*\[\s*(\d+)\s*\]", text):
        casts.setdefault(int(m.group(2)), m.group(1).split(".")[-1])
    m = re.search(r"mapBindings\([^,]+,\s*\w+,\s*(\d+)", text)
    n = int(m.group(1)) if m else max(list(casts) + [0]) + 1
    with_ids = {}
    for m in re.finditer(r"\.put\(\s*(R\.id\.\w+|213[0-9]{7}|0x7[fF][0-9a-fA-F]{6})\s*,\s*(\d+)\s*\)", text):
        if id_name(m.group(1)):
            with_ids[int(m.group(2))] = id_name(m.group(1))
    incl = collections.defaultdict(list)  # parent slot -> [(slot, layout)]
    for m in re.finditer(r"\.a\(\s*(\d+)\s*,\s*new int\s*\[\]\s*\{([^}]*)\}\s*,\s*new int\s*\[\]\s*\{[^}]*\}\s*,\s*new String\s*\[\]\s*\{([^}]*)\}", text):
        for i, l in zip(re.findall(r"\d+", m.group(2)), re.findall(r'"(\w+)"', m.group(3))):
            incl[int(m.group(1))].append((int(i), l))
    for m in re.finditer(r"setIncludes\(\s*(\d+)\s*,\s*new String\s*\[\]\s*\{([^}]*)\}\s*,\s*new int\s*\[\]\s*\{([^}]*)\}", text):
        for i, l in zip(re.findall(r"\d+", m.group(3)), re.findall(r'"(\w+)"', m.group(2))):
            incl[int(m.group(1))].append((int(i), l))
    included = {i for v in incl.values() for i, _ in v}
    root = view_class(casts.get(0, "LinearLayout"), text)
    kids = collections.defaultdict(list)
    for i in range(1, n):
        if i in included:
            continue
        guess = casts.get(i)
        if guess is None and i in with_ids:
            fm = re.search(r"\b(?:final|public|protected)\s+([A-Z][\w.]*)\s+%s\s*;" % with_ids[i], text)
            guess = fm.group(1) if fm else None
        t = view_class(guess or "View", text)
        if t.endswith("Binding"):
            continue
        attr = ('android:id="@+id/%s"' % with_ids[i]) if i in with_ids else ('android:tag="binding_%d"' % i)
        kids[0].append((i, t, attr))
    return emit_layout(root, 'android:tag="layout/%s_0"' % name, kids, incl)


def view_xml(t, attrs, body="", ind="    "):
    extra = ""
    if t.endswith("Guideline"):
        extra = ' android:orientation="horizontal" app:layout_constraintGuide_begin="0dp"'
    if t in ("TextView", "Button", "EditText") or re.search(r"(TextView|Button|EditText)$", t):
        extra += ' android:minHeight="24dp"'
    h = "wrap_content"
    if not body:
        return '%s<%s %s android:layout_width="match_parent" android:layout_height="%s"%s />\n' % (ind, t, attrs, h, extra)
    return '%s<%s %s android:layout_width="match_parent" android:layout_height="%s"%s>\n%s%s</%s>\n' % (ind, t, attrs, h, extra, body, ind, t)


def emit_layout(root, rootattr, kids, incl):
    body = ""
    stack = root.endswith(("ConstraintLayout", "FrameLayout", "CoordinatorLayout", "RelativeLayout"))
    for k, (i, t, attr) in enumerate(kids[0]):
        if stack and k:
            attr += ' android:layout_marginTop="%ddp"' % (48 * k)
        inner = "".join('            <include layout="@layout/%s" />\n' % l for _, l in incl.get(i, []))
        body += view_xml(t, attr, inner)
    body += "".join('    <include layout="@layout/%s" />\n' % l for _, l in incl.get(0, []))
    orient = ' android:orientation="vertical"' if root in ("LinearLayout",) else ""
    return ('<?xml version="1.0" encoding="utf-8"?>\n<%s xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    xmlns:app="http://schemas.android.com/apk/res-auto"\n    %s\n    android:layout_width="match_parent"\n'
            '    android:layout_height="match_parent"%s>\n%s</%s>\n') % (root, rootattr, orient, body, root)


for mapper in ("com/lorvonix/DataBinderMapperImpl.java", "ai/amani/DataBinderMapperImpl.java"):
    mt = SOURCES[mapper]
    for m in re.finditer(r'"layout/(\w+)_0"\.equals\(tag\)', mt):
        name = m.group(1)
        if name in LAYOUTS:
            continue
        end = mt.find("case ", m.end())
        block = mt[m.start(): end if end > 0 else m.end() + 3000]
        text = block + "\n" + mt[:mt.find("class ")]
        for c in re.findall(r"new (\w+)\(\s*\w+\s*,\s*view", block):
            text += "\n" + class_text(c, mt)
        LAYOUTS[name] = binding_layout(name, text)

# view bindings (ViewBinding.bind with findChildViewById)
for path, text in SOURCES.items():
    if "implements ViewBinding" not in text:
        continue
    m = re.search(r"inflate\(\s*(R\.layout\.\w+|213[0-9]{7})", text)
    if not m:
        continue
    lname = m.group(1).split(".")[-1] if m.group(1).startswith("R.") else lit_name.get(litval(m.group(1)))
    if not lname or lname in LAYOUTS:
        continue
    rm = re.search(r"private final ([\w.]+) rootView;", text)
    root = view_class(rm.group(1) if rm else "FrameLayout", text)
    body = ""
    for m in re.finditer(r"id = (R\.id\.\w+|213[0-9]{7});\s*(\w+)\s+(\w+)\s*=\s*(?:ViewBindings\.)?findChildViewById\(rootView, id\)", text):
        idn, t, var = id_name(m.group(1)), m.group(2), m.group(3)
        b = re.search(r"(\w+Binding)\s+\w+\s*=\s*\1\.bind\(%s\)" % var, text)
        if b:
            inner = class_text(b.group(1), text)
            lm = re.search(r"inflate\(\s*R\.layout\.(\w+)", inner)
            if lm:
                body += '    <include android:id="@+id/%s" layout="@layout/%s" />\n' % (idn, lm.group(1))
                continue
        body += view_xml(view_class(t, text), 'android:id="@+id/%s"' % idn)
    LAYOUTS[lname] = ('<?xml version="1.0" encoding="utf-8"?>\n<%s xmlns:android="http://schemas.android.com/apk/res/android"\n'
                      '    xmlns:app="http://schemas.android.com/apk/res-auto"\n    android:layout_width="match_parent"\n'
                      '    android:layout_height="match_parent"%s>\n%s</%s>\n') % (
        root, ' android:orientation="vertical"' if root == "LinearLayout" else "", body, root)
print("binding layouts:", len(LAYOUTS))
if os.environ.get("DEBUG"):
    for k in os.environ["DEBUG"].split(","):
        print(k, LAYOUTS.get(k))

# ---------------------------------------------------------------- layouts the code inflates without a binding
def id_type(line, idn, text):
    for pat in (r"findViewById<\s*([\w.]+)\s*>\s*\(\s*R\.id\.%s\b", r"\(\s*([A-Z][\w.]*)\s*\)\s*[\w.]*findViewById\(\s*R\.id\.%s\b",
                r"\w+\s*:\s*([A-Z][\w.]*)\??\s*=\s*[\w.]*findViewById\(\s*R\.id\.%s\b", r"([A-Z][\w.]*)\s+\w+\s*=\s*[\w.]*findViewById\(\s*R\.id\.%s\b",
                r"findViewById\(\s*R\.id\.%s\b\s*\)\s*as\??\s*([A-Z][\w.]*)"):
        m = re.search(pat % idn, line)
        if m:
            return view_class(m.group(1).split(".")[-1], text)
    return None


for lname in sorted(refs["layout"]):
    if lname in LAYOUTS or ("layout", lname) in LIBSYMS:
        continue
    files = [p for p, t in SOURCES.items() if re.search(r"R\.layout\.%s\b" % lname, t)]
    files += [p for p, t in SOURCES.items() if any(lit_name.get(litval(x)) == lname and (litval(x) >> 16) & 0xff == 0x0d for x in LIT.findall(t))]
    views = collections.OrderedDict()
    for p in files:
        text = SOURCES[p]
        for line in text.splitlines():
            for m in re.finditer(r"R\.id\.(\w+)", line):
                if "findViewById" in line or "findChildViewById" in line or "viewById" in line:
                    views.setdefault(m.group(1), id_type(line, m.group(1), text) or "View")
                elif re.search(r"set(TextViewText|TextColor|CharSequence)\(", line):
                    views.setdefault(m.group(1), "TextView")
                elif re.search(r"set(ImageViewResource|ImageViewBitmap|OnClickPendingIntent|ViewVisibility|Int)\(", line):
                    views.setdefault(m.group(1), "TextView" if re.match(r"(?i)(txt|tv|text)", m.group(1)) else "ImageView")
    kids = [(0, t, 'android:id="@+id/%s"' % i) for i, t in views.items()]
    LAYOUTS[lname] = emit_layout("LinearLayout", 'android:id="@+id/%s_root"' % lname if False else "", {0: kids}, {})

# ---------------------------------------------------------------- values
PALETTE = {"red": "#D32F2F", "error": "#D32F2F", "green": "#2E7D32", "success": "#2E7D32", "approve": "#2E7D32",
           "blue": "#1565C0", "black": "#212121", "white": "#FFFFFF", "gray": "#9E9E9E", "grey": "#9E9E9E",
           "yellow": "#F9A825", "orange": "#EF6C00", "purple": "#6A1B9A", "pink": "#C2185B", "transparent": "#00000000",
           "disabled": "#BDBDBD", "text": "#212121", "primary": "#1565C0", "accent": "#EF6C00", "background": "#FAFAFA",
           "surface": "#FFFFFF", "divider": "#E0E0E0", "warning": "#F9A825", "navy": "#0D47A1", "dark": "#424242",
           "light": "#F5F5F5"}


def colour_of(name, light=False):
    for w in re.split(r"[_\W]+|(?<=[a-z])(?=[A-Z])", name):
        if w.lower() in PALETTE:
            return PALETTE[w.lower()]
    h = hashlib.md5(name.encode()).digest()
    if light:
        return "#%02X%02X%02X" % tuple(170 + b % 80 for b in h[:3])
    return "#%02X%02X%02X" % tuple(40 + b % 150 for b in h[:3])


def human(name):
    words = re.sub(r"(?<=[a-z])(?=[A-Z])", " ", name).replace("_", " ").split()
    words = [w for w in words if w.lower() not in ("string", "label", "text", "title") or len(words) == 1] or words
    s = " ".join(words)
    return s[:1].upper() + s[1:]


def nargs(t, name):
    """the largest number of format arguments the code passes with this resource"""
    best = 0
    for line in uses[(t, name)]:
        i = line.find("R.%s.%s" % (t, name))
        j = i + len("R.%s.%s" % (t, name))
        rest = line[j:]
        if not rest.lstrip().startswith(","):
            continue
        depth, count = 0, 1
        for ch in rest.lstrip()[1:]:
            if ch in "([{":
                depth += 1
            elif ch in ")]}":
                if depth == 0:
                    break
                depth -= 1
            elif ch == "," and depth == 0:
                count += 1
        if "arrayOf(" in rest or "new Object[]" in rest:
            count = max(count, rest.count(",") )
        best = max(best, count)
    return best


def esc(s):
    return s.replace("&", "&amp;").replace("<", "&lt;").replace("'", "\\'").replace('"', '\\"')


def styleable_parts(name):
    m = re.match(r"([A-Za-z0-9]+)_(.+)", name)
    return (m.group(1), m.group(2)) if m else (name, None)


lib_has = lambda t, n: (t, n) in LIBSYMS or (t, n.replace(".", "_")) in LIBSYMS
PNG_CACHE = {}


def png(color, w=24, h=24):
    c = bytes(int(color[i:i + 2], 16) for i in (1, 3, 5))
    raw = b"".join(b"\x00" + c * w for _ in range(h))
    chunk = lambda tag, data: struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xffffffff)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")


def write(rel, data):
    p = os.path.join(RES, rel)
    if os.path.exists(p):
        return False
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, "wb" if isinstance(data, bytes) else "w") as f:
        f.write(data)
    return True

# ---------------------------------------------------------------- writing
TEXT_FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"
TEXT_FONT_BOLD = "/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"
STYLE_ATTRS = {"BadgeButton": [("buttonImage", "reference"), ("buttonText", "string"), ("enabledState", "boolean")],
               "SpannableCheckBoxView": [("spanColor", None), ("spanFontFamily", None)]}
FORMAT_OF = [("getColor", "color|reference"), ("getDimension", "dimension"), ("getBoolean", "boolean"),
             ("getInteger", "integer"), ("getInt", "integer"), ("getFloat", "float"), ("getResourceId", "reference"),
             ("getString", "string"), ("getText", "string"), ("getDrawable", "reference"), ("getFont", "reference")]


def main():
    out = collections.Counter()
    vals = collections.defaultdict(list)
    for n in sorted(refs["string"]):
        if lib_has("string", n):
            continue
        k = nargs("string", n)
        text = human(n) + ("" if not k else ": " + " ".join("%%%d$s" % (i + 1) for i in range(k)))
        vals["strings"].append('    <string name="%s" formatted="false">%s</string>' % (n, esc(text)))
    for n in sorted(refs["color"]):
        if not lib_has("color", n):
            vals["colors"].append('    <color name="%s">%s</color>' % (n, colour_of(n, light=bool(re.search(r"(?i)background|bg|surface|light", n)))))
    for n in sorted(refs["dimen"]):
        if lib_has("dimen", n):
            continue
        m = re.search(r"(\d+)", n)
        unit = "sp" if re.search(r"(?i)^sp_|text|font", n) else "dp"
        vals["dimens"].append('    <dimen name="%s">%s%s</dimen>' % (n, m.group(1) if m else ("14" if unit == "sp" else "8"), unit))
    for n in sorted(refs["id"]):
        if not lib_has("id", n) or n in lit_name.values():
            vals["ids"].append('    <item type="id" name="%s" />' % n)
    for n in sorted(refs["array"]):
        vals["arrays"].append('    <string-array name="%s">\n%s    </string-array>' % (
            n, "".join("        <item>%s %d</item>\n" % (human(n), i) for i in (1, 2, 3))))
    # attrs and styleables
    attrs, styleables = collections.OrderedDict(), collections.OrderedDict()
    for n in sorted(refs["styleable"]):
        base, a = styleable_parts(n)
        styleables.setdefault(base, [])
        if a:
            fmt = next((f for k, f in FORMAT_OF if any(k + "(R.styleable." + n in u.replace(" ", "") or (k + "(") in u for u in uses[("styleable", n)])), "reference|string")
            name = "android:" + a[len("android_"):] if a.startswith("android_") else a
            if name not in styleables[base]:
                styleables[base].append(name)
            if not name.startswith("android:"):
                attrs.setdefault(name, fmt)
    for base, lst in STYLE_ATTRS.items():
        for a, f in lst:
            if a not in styleables.setdefault(base, []):
                styleables[base].append(a)
            if f:
                attrs.setdefault(a, f)
    styleables["AmaniStyleable"] = ["button_color", "roundedShape", "text_color"]
    for a in ("button_color", "text_color"):
        attrs[a] = "color|reference"
    attrs["roundedShape"] = "boolean"
    for n in sorted(refs["attr"]):
        if not lib_has("attr", n) and n not in attrs:
            attrs[n] = "reference|color|dimension|string|boolean|integer" if not n.startswith("crop") else None
    crop = SOURCES["ai/amani/lib_image_cropper/R.java"]
    crop_attrs = re.findall(r"int (crop\w+) = 0x7f04", crop)
    styleables["CropImageView"] = crop_attrs
    enums = {"cropShape": ["rectangle", "oval"], "cropGuidelines": ["off", "onTouch", "on"],
             "cropScaleType": ["fitCenter", "center", "centerCrop", "centerInside"]}
    for a in crop_attrs:
        attrs[a] = "enum:" + ",".join(enums[a]) if a in enums else (
            "boolean" if re.search(r"Enabled|Fix|Flip|Show|Save", a) else "color" if "Color" in a else "float" if re.search(r"Ratio|Zoom$|PaddingRatio", a) else "integer" if "PX" in a else "dimension")
    lines = []
    for a, f in attrs.items():
        if lib_has("attr", a):
            continue
        if f and f.startswith("enum:"):
            lines.append('    <attr name="%s">\n%s    </attr>' % (a, "".join('        <enum name="%s" value="%d" />\n' % (e, i) for i, e in enumerate(f[5:].split(",")))))
        else:
            lines.append('    <attr name="%s" format="%s" />' % (a, f or "reference|color|dimension|string|boolean|integer|float"))
    for base, lst in styleables.items():
        lines.append('    <declare-styleable name="%s">\n%s    </declare-styleable>' % (base, "".join('        <attr name="%s" />\n' % a for a in lst)))
    vals["attrs"] = lines
    for n in sorted(refs["style"]):
        sn = n.replace("_", ".")
        if lib_has("style", n):
            continue
        if re.search(r"BottomSheet(Dialog|Theme)|BottomSheetDialog", sn) or sn.endswith("BottomSheetDialog"):
            parent = "Theme.MaterialComponents.Light.BottomSheetDialog"
        elif re.search(r"BottomSheetStyle|Modal", sn):
            parent = "Widget.MaterialComponents.BottomSheet.Modal"
        elif "Dialog" in sn or "Alert" in sn:
            parent = "Theme.MaterialComponents.Light.Dialog.Alert"
        elif "Theme" in sn:
            parent = "Theme.MaterialComponents.Light.NoActionBar"
        else:
            parent = ""
        vals["styles"].append('    <style name="%s" parent="%s" />' % (sn, parent))
    for k, v in vals.items():
        if write("values/%s.xml" % k, '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(v)):
            out[k] += len(v)
    # files
    for n in sorted(refs["layout"]):
        if n in LAYOUTS and write("layout/%s.xml" % n, LAYOUTS[n]):
            out["layout"] += 1
    for n in sorted(LAYOUTS):     # layouts only a binding names (its includes, its mapper)
        if write("layout/%s.xml" % n, LAYOUTS[n]):
            out["layout"] += 1
    vals_alias = []
    for n in sorted(refs["drawable"]):
        if lib_has("drawable", n):
            continue
        if re.search(r"selector|checkbox|check_box|radio|toggle|switch|_state", n):
            ok = write("drawable/%s.xml" % n, '<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
                       '    <item android:state_enabled="false"><shape><solid android:color="#BDBDBD" /><size android:width="24dp" android:height="24dp" /></shape></item>\n'
                       '    <item android:state_checked="true"><shape><solid android:color="#2E7D32" /><size android:width="24dp" android:height="24dp" /></shape></item>\n'
                       '    <item android:state_pressed="true"><shape><solid android:color="#1565C0" /><size android:width="24dp" android:height="24dp" /></shape></item>\n'
                       '    <item><shape><solid android:color="#9E9E9E" /><size android:width="24dp" android:height="24dp" /></shape></item>\n</selector>\n')
        elif not re.match(r"^[a-z0-9_.]+$", n):   # aapt 1 takes only lower-case file names: an alias names it
            low = re.sub(r"(?<=[a-z0-9])(?=[A-Z])", "_", n).lower()
            ok = write("drawable/%s.png" % low, png(colour_of(n)))
            vals_alias.append('    <item type="drawable" name="%s">@drawable/%s</item>' % (n, low))
        else:
            ok = write("drawable/%s.png" % n, png(colour_of(n, light=bool(re.search(r"bg|background|border|divider|shape|card|rounded", n)))))
        out["drawable"] += ok
    if vals_alias:
        write("values/drawables.xml", '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(vals_alias))
    for n in sorted(refs["mipmap"]):
        out["mipmap"] += write("mipmap/%s.png" % n, png(colour_of(n)))
    for n in sorted(refs["font"]):
        out["font"] += write("font/%s.ttf" % n, open(TEXT_FONT_BOLD if re.search(r"bold|heavy|medium", n) else TEXT_FONT, "rb").read())
    for n in sorted(refs["anim"]):
        if lib_has("anim", n):
            continue
        body = ('<scale android:fromXScale="0" android:toXScale="1" android:fromYScale="0" android:toYScale="1" android:pivotX="50%" android:pivotY="50%" />'
                if "scale" in n else '<translate android:fromYDelta="100%" android:toYDelta="0" />' if "slide" in n
                else '<alpha android:fromAlpha="%s" android:toAlpha="%s" />' % (("1", "0") if "out" in n else ("0", "1")))
        out["anim"] += write("anim/%s.xml" % n, '<?xml version="1.0" encoding="utf-8"?>\n<set xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300">\n    %s\n</set>\n' % body)
    for n in sorted(refs["raw"]):
        data = '{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":100,"h":100,"nm":"%s","ddd":0,"assets":[],"layers":[]}' % n
        out["raw"] += write("raw/%s.%s" % (n, "json" if re.search(r"anim|done|nfc|lottie", n) else "bin"), data)
    for n in sorted(refs["menu"]):
        ids = sorted(i for i in refs["id"] if i.startswith(n.replace("_menu", "_menu_")) or i.startswith("crop_image_menu_"))
        out["menu"] += write("menu/%s.xml" % n, '<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/android">\n%s</menu>\n' % "".join(
            '    <item android:id="@id/%s" android:title="%s" />\n' % (i, human(i)) for i in ids))
    # public ids the code writes as numbers
    pub = ['    <public type="%s" name="%s" id="0x%08x" />' % (TYPE_OF_BYTE[(v >> 16) & 0xff], n.replace("_", ".") if TYPE_OF_BYTE[(v >> 16) & 0xff] == "style" else n, v)
           for v, n in sorted(lit_name.items())]
    out["public"] += write("values/public.xml", '<?xml version="1.0" encoding="utf-8"?>\n<!-- Resource ids the code writes as numbers. -->\n<resources>\n%s\n</resources>\n' % "\n".join(pub)) and len(pub)
    print(dict(out))


if __name__ == "__main__" and not os.environ.get("DEBUG"):
    main()
