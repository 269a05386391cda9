#!/usr/bin/env python3
"""Unpacks the .aar libraries that Maven copied, puts their classes on the classpath and runs aapt
once over the app's resources and every library's, writing R.java and the resource package.

Usage: android_resources.py PROJECT_DIR BUILD_DIR
"""
import os
import re
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar, unpacked, classes):
    """Unpacks one .aar, its classes into classes; returns its res folder and package where its
    code has an R class to be made."""
    folder = os.path.join(unpacked, os.path.basename(aar)[:-len(".aar")])
    with zipfile.ZipFile(aar) as archive:
        archive.extractall(folder)
    jar = os.path.join(folder, "classes.jar")
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as archive:
            archive.extractall(classes, [n for n in archive.namelist() if not n.startswith("META-INF/")])
    r_txt = os.path.join(folder, "R.txt")
    if not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
        return None
    res = os.path.join(folder, "res")
    # aapt v1 refuses <id name="x"/>, which some libraries write; the <item> form means the same.
    for values in [d for d in os.listdir(res) if d.startswith("values")] if os.path.isdir(res) else []:
        for name in os.listdir(os.path.join(res, values)):
            path = os.path.join(res, values, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            fixed = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
            if fixed != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(fixed)
    with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    return res, package


def main(project, build):
    aars = os.path.join(build, "aar")
    unpacked = os.path.join(aars, "unpacked")
    libraries = []
    for scope, classes in (("main", "classes"), ("test", "test-classes")):
        folder = os.path.join(aars, scope)
        for name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
            library = unpack(os.path.join(folder, name), unpacked, os.path.join(build, classes))
            if library and scope == "main":
                libraries.append(library)

    r_dir = os.path.join(build, "generated-sources", "r")
    os.makedirs(r_dir, exist_ok=True)
    apk = os.path.join(build, "resources.ap_")
    command = ["aapt", "package", "-f", "--auto-add-overlay",
               "-M", os.path.join(project, "src", "main", "AndroidManifest.xml"),
               "-S", os.path.join(project, "src", "main", "res")]
    for res, _ in libraries:
        if os.path.isdir(res):
            command += ["-S", res]
    command += ["-I", FRAMEWORK, "--extra-packages", ":".join(p for _, p in libraries),
                "-m", "-J", r_dir, "-F", apk]
    subprocess.run(command, check=True)

    # Robolectric finds the resource package through this file on the test classpath.
    config = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\n" % apk)


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
