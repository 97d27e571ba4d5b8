#!/usr/bin/env python3
"""Resource step of the build: aapt2 compiles the libraries' res (unpacked from the AARs by
AarUnpack) and src/main/res, then links them with the manifest into the resource apk that
Robolectric reads, and writes R.java for the library packages and the module R classes that the
tree lacks (with only the names the code reads through them). Packages that have an R.java in
the tree keep theirs: their ids are pinned by a --stable-ids file made from those R.java files.

usage: link_res.py <target dir> <framework-res.apk>
"""
import os, re, shutil, subprocess, sys

target, framework = sys.argv[1], sys.argv[2]
aars = os.path.join(target, "aars")
work = os.path.join(target, "res-work")
gen = os.path.join(target, "generated-sources", "r")
src = os.path.join("src", "main", "java")
os.makedirs(work, exist_ok=True)

def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0

def fixed_copy(res, out):
    """Copies a library's res without what aapt2 2.19 / API 29 can't take: <macro> values are
    inlined, folders for API 30+ dropped, core's android:lStar attr removed."""
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding="utf-8").read()):
                    macros[name] = value
    for folder in os.listdir(res):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(out, folder, f))
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            for _ in range(3):
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = text.replace('<attr name="android:lStar"/>', "")
            open(os.path.join(out, folder, f), "w", encoding="utf-8").write(text)

def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None

zips, packages = [], []
for name in sorted(os.listdir(aars)):
    d = os.path.join(aars, name)
    manifest = os.path.join(d, "AndroidManifest.xml")
    if os.path.exists(manifest):
        pkg = manifest_package(manifest)
    else:
        pkg = None
    if not os.path.isdir(os.path.join(d, "res")) or not pkg:
        continue
    packages.append(pkg)
    z = os.path.join(work, name + ".zip")
    if not os.path.exists(z):
        fixed = os.path.join(work, name)
        shutil.rmtree(fixed, ignore_errors=True)
        fixed_copy(os.path.join(d, "res"), fixed)
        subprocess.run(["aapt2", "compile", "--dir", fixed, "-o", z], check=True)
    zips.append(z)

app_zip = os.path.join(work, "app.zip")
if os.path.exists(app_zip):
    os.remove(app_zip)
if os.path.isdir("src/main/res"):
    subprocess.run(["aapt2", "compile", "--dir", "src/main/res", "-o", app_zip], check=True)
    zips.append(app_zip)

# module R classes the code imports that the tree lacks get generated too
extra = [p for p in packages if p]
for module in open("build-tools/module-packages.txt", encoding="utf-8").read().split():
    extra.append(module)

# every resource the tree's R.java files name keeps that id (all live in the manifest's package)
app, ids = manifest_package("src/main/AndroidManifest.xml"), {}
for root, _, files in os.walk(src):
    if "R.java" in files:
        kind = None
        for line in open(os.path.join(root, "R.java"), encoding="utf-8"):
            m = re.search(r"class (\w+)", line) or re.search(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and m.lastindex == 1:
                kind = m.group(1)
            elif m and kind != "styleable":  # a style's dots are underscores in R
                name = m.group(1).replace("_", ".") if kind == "style" else m.group(1)
                ids["%s:%s/%s" % (app, kind, name)] = int(m.group(2), 0)
stable = os.path.join(work, "stable-ids.txt")
open(stable, "w").writelines("%s = 0x%08x\n" % kv for kv in sorted(ids.items()))

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt2", "link", "-I", framework, "--manifest", "src/main/AndroidManifest.xml", "--stable-ids", stable,
       "--auto-add-overlay", "--no-version-vectors", "--extra-packages", ":".join(sorted(set(extra))),
       "--java", gen, "-o", os.path.join(target, "resources.ap_")]
if os.path.isdir("src/main/assets"):
    cmd += ["-A", "src/main/assets"]  # the app's assets (Robolectric reads them from this apk)
for z in zips:
    cmd += ["-R", z]
subprocess.run(cmd, check=True)

# a package with its own R.java in the tree keeps it
for root, _, files in os.walk(gen):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), gen)
        if os.path.exists(os.path.join(src, rel)):
            os.remove(os.path.join(root, f))

# a module R class the tree lacks keeps only the names the code reads through it
def used_names(module):
    used, q = set(), re.escape(module)
    for root, _, files in os.walk(src):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            text = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
            used.update(re.findall(q + r"\.R\.(\w+)\.(\w+)", text))
            for alias in re.findall(r"^import %s\.R(?: as (\w+))?;?\s*$" % q, text, re.M):
                used.update(re.findall(r"(?<![\w.])%s\.(\w+)\.(\w+)" % (alias or "R"), text))
            for kind, alias in re.findall(r"^import %s\.R\.(\w+) as (\w+)" % q, text, re.M):
                used.update((kind, n) for n in re.findall(r"(?<![\w.])%s\.(\w+)" % alias, text))
    return used

for module in open("build-tools/module-packages.txt", encoding="utf-8").read().split():
    path = os.path.join(gen, *module.split("."), "R.java")
    used, kind, keep, out = used_names(module), None, True, []
    for line in re.sub(r"/\*.*?\*/", "", open(path, encoding="utf-8").read(), flags=re.S).splitlines():
        c, f = re.search(r"class (\w+)", line), re.search(r"int(?:\[\])? (\w+)=", line)
        if c:
            kind = c.group(1)
        elif f:
            keep = (kind, f.group(1)) in used
        if keep and line.strip():
            out.append(line)
        if (f and line.rstrip().endswith(";")) or line.strip() == "};":
            keep = True
    text = re.sub(r"\n\s*public static final class \w+ \{\n\s*\}", "", "\n".join(out) + "\n")
    open(path, "w", encoding="utf-8").write(text)

# core's code reads the styleable index of the dropped android:lStar attr
core_r = os.path.join(gen, "androidx", "core", "R.java")
text = open(core_r, encoding="utf-8").read()
if "ColorStateListItem_android_lStar" not in text:
    text = re.sub(r"(public static final int ColorStateListItem_lStar=(\d+);)",
                  r"\1\n    public static final int ColorStateListItem_android_lStar=\2;", text)
    open(core_r, "w", encoding="utf-8").write(text)
