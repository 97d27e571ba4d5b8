#!/usr/bin/env python3
"""Source step of the build: links every file of src/main/java into <target>/src, except the
files that the README's left-out list names (lines "- `path` — reason" under "## Left out").

usage: select_sources.py <target dir>
"""
import os, re, shutil, sys

out = os.path.join(sys.argv[1], "src")
readme = open("README.md", encoding="utf-8").read()
section = readme.split("## Left out", 1)[1].split("\n## ", 1)[0] if "## Left out" in readme else ""
left_out = set(re.findall(r"^- `([^`]+)`", section, re.M))
shutil.rmtree(out, ignore_errors=True)
root = os.path.join("src", "main", "java")
for folder, _, files in os.walk(root):
    for f in files:
        rel = os.path.relpath(os.path.join(folder, f), root)
        if rel in left_out:
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        os.link(os.path.join(folder, f), os.path.join(out, rel))
