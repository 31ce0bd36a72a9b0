#!/usr/bin/env python3
"""Android prep step of the Maven build (run by ../pom.xml in `initialize`, before the app module).

kotlinc, javac and Robolectric cannot read .aar files, and AARs are named in POMs as plain jars.
For every AAR in the app module's dependency tree this script
  1. installs the AAR's classes.jar (with its libs/*.jar) beside the .aar in the local repository,
     recorded as locally installed, so the app module resolves the AAR as a plain jar;
  2. links the app's res/ and every AAR's res/ with Debian's aapt v1 into the resource apk that
     Robolectric reads, against a manifest merged from the app's and the libraries' manifests;
  3. writes each library's R class with the final linked ids (app/../target/android/r-src);
  4. writes com/android/tools/test_config.properties, which tells Robolectric where both are.
Usage: prep_android.py <local repository>
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.abspath(__file__))
OUT = os.path.join(ROOT, "target", "android")
REPO = sys.argv[1] if len(sys.argv) > 1 else os.path.expanduser("~/.m2/repository")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_RES = os.path.join(ROOT, "src", "main", "res")
APP_MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_ID = "com.byte.customer"
APP_R_PACKAGES = {"com.zenravel.customer.android", "com.zenravel.customer"}
ANDROID = "{http://schemas.android.com/apk/res/android}"
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.6.1"


def mvn(*args):
    subprocess.run(["mvn", "-B", "-q", "-Dmaven.repo.local=" + REPO, *args], check=True)


def stamp():
    h = hashlib.sha1()
    for f in [os.path.join(ROOT, "pom.xml"), os.path.join(ROOT, "app", "pom.xml"), __file__, APP_MANIFEST]:
        h.update(open(f, "rb").read())
    for d, _, files in sorted(os.walk(APP_RES)):
        for f in sorted(files):
            p = os.path.join(d, f)
            h.update(p[len(ROOT):].encode() + open(p, "rb").read())
    for name in ("android-libraries", "android-test-libraries"):  # shared by every worktree's build
        pom = os.path.join(artifact_dir("com.byte.customer", name, "1"), f"{name}-1.pom")
        h.update(open(pom, "rb").read() if os.path.exists(pom) else b"")
    return h.hexdigest()


def artifact_dir(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v)


def dependency_tree():
    tree = os.path.join(OUT, "tree.txt")
    for name in ("android-libraries", "android-test-libraries"):  # stale ones would take part in the tree
        shutil.rmtree(artifact_dir("com.byte.customer", name, "1"), ignore_errors=True)
    mvn("-f", os.path.join(ROOT, "app", "pom.xml"), DEP_PLUGIN + ":tree", "-DoutputFile=" + tree)
    found, scopes = {}, {}
    for line in open(tree):
        m = re.search(r"([\w.\-]+):([\w.\-]+):(\w+):(?:([\w.\-]+):)?([\w.\-]+):(\w+)\s*$", line)
        if m and m.group(1) != "com.byte.customer":
            g, a, _, _, v, scope = m.groups()
            found[(g, a)] = v
            if scopes.get((g, a)) != "compile":
                scopes[(g, a)] = scope
    return [(g, a, v) for (g, a), v in found.items()], scopes


def write_libraries_pom(name, aars):
    """The app module depends on this pom: it names each AAR as the plain jar installed beside it
    (POMs name many AARs with <type>aar</type>, which kotlinc, javac and surefire cannot read)."""
    d = artifact_dir("com.byte.customer", name, "1")
    os.makedirs(d, exist_ok=True)
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
                   f"</dependency>" for g, a, v in aars)
    with open(os.path.join(d, f"{name}-1.pom"), "w") as fh:
        fh.write('<project><modelVersion>4.0.0</modelVersion><groupId>com.byte.customer</groupId>'
                 f'<artifactId>{name}</artifactId><version>1</version><packaging>pom</packaging>'
                 f'<dependencies>{deps}</dependencies></project>')
    with open(os.path.join(d, "_remote.repositories"), "w") as fh:
        fh.write(f"{name}-1.pom>=\n")


def packaging(g, a, v):
    pom = os.path.join(artifact_dir(g, a, v), f"{a}-{v}.pom")
    m = re.search(r"<packaging>\s*(\w+)\s*</packaging>", open(pom, encoding="utf-8", errors="replace").read())
    return m.group(1) if m else "jar"


def fetch_aars(aars):
    missing = [x for x in aars if not os.path.exists(os.path.join(artifact_dir(*x), f"{x[1]}-{x[2]}.aar"))]
    if not missing:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in missing)
    pom = os.path.join(OUT, "fetch-aars.xml")
    with open(pom, "w") as fh:
        fh.write('<project><modelVersion>4.0.0</modelVersion><groupId>prep</groupId><artifactId>fetch-aars</artifactId>'
                 f'<version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    mvn("-f", pom, DEP_PLUGIN + ":resolve")


def install_classes_jar(g, a, v, aar):
    """Writes <a>-<v>.jar (classes.jar plus libs/*.jar) beside the .aar, recorded as locally installed."""
    d = artifact_dir(g, a, v)
    jar = os.path.join(d, f"{a}-{v}.jar")
    if not os.path.exists(jar):
        seen = set()
        with zipfile.ZipFile(aar) as src, zipfile.ZipFile(jar + ".tmp", "w", zipfile.ZIP_DEFLATED) as dst:
            inner = [n for n in src.namelist() if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]
            for name in inner:
                with zipfile.ZipFile(src.open(name)) as part:
                    for entry in part.infolist():
                        if entry.filename not in seen and not entry.filename.upper().startswith("META-INF/MANIFEST"):
                            seen.add(entry.filename)
                            dst.writestr(entry, part.read(entry.filename))
        os.replace(jar + ".tmp", jar)
    marker = os.path.join(d, "_remote.repositories")
    text = open(marker).read() if os.path.exists(marker) else ""
    if f"{a}-{v}.jar>" not in text:
        with open(marker, "a") as fh:
            fh.write(f"{a}-{v}.jar>=\n")


def copy_res(aar, dest):
    """Unpacks an AAR's res/ for aapt v1: qualifiers above API 29 (framework-res) and lStar left out, aapt2-only forms rewritten."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            level = re.search(r"-v(\d+)/", name)
            if not name.startswith("res/") or name.endswith("/") or (level and int(level.group(1)) > 29):
                continue
            data = z.read(name)
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                if name.startswith("res/layout"):
                    text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                data = text.encode("utf-8")
            path = os.path.join(dest, name[4:])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as fh:
                fh.write(data)


def merge_manifests(lib_manifests):
    ET.register_namespace("android", ANDROID[1:-1])
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    app = ET.parse(APP_MANIFEST).getroot()
    application = app.find("application")
    names = {e.get(ANDROID + "name") for e in list(app) + list(application)}
    for text in lib_manifests:
        lib = ET.fromstring(text.replace("${applicationId}", APP_ID))
        for e in lib:
            if e.tag in ("uses-permission", "permission") and e.get(ANDROID + "name") not in names:
                names.add(e.get(ANDROID + "name"))
                app.insert(0, e)
        for e in lib.findall("application/*"):
            name = e.get(ANDROID + "name")
            same = [x for x in application if x.get(ANDROID + "name") == name and x.tag == e.tag]
            if same:
                for child in e:
                    if child.get(ANDROID + "name") not in {c.get(ANDROID + "name") for c in same[0]}:
                        same[0].append(child)
            else:
                application.append(e)
    for e in app.iter():
        for k in [k for k in e.attrib if k.startswith("{http://schemas.android.com/tools}")]:
            del e.attrib[k]
    path = os.path.join(OUT, "AndroidManifest.xml")
    ET.ElementTree(app).write(path, encoding="utf-8", xml_declaration=True)
    return path


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, entries, final):
    by_type = {}
    for rtype, name in entries:
        if (rtype, name) in final:
            by_type.setdefault(rtype, {})[name] = final[(rtype, name)]
    out = [f"package {package};\n\npublic final class R {{"]
    for rtype in sorted(by_type):
        out.append(f"  public static final class {rtype} {{")
        for name, (jtype, value) in sorted(by_type[rtype].items()):
            value = value.replace("{", "{ ").replace("}", " }") if jtype == "int[]" else value
            out.append(f"    public static final {jtype} {name} = {value};")
        out.append("  }")
    out.append("}\n")
    path = os.path.join(OUT, "r-src", *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as fh:
        fh.write("\n".join(out))


def main():
    os.makedirs(OUT, exist_ok=True)
    key = stamp()
    stamp_file = os.path.join(OUT, "stamp")
    if os.path.exists(stamp_file) and open(stamp_file).read() == key:
        print("android prep: up to date")
        return
    deps, scopes = dependency_tree()
    missing = [d for d in deps if not os.path.exists(os.path.join(artifact_dir(*d), f"{d[1]}-{d[2]}.pom"))]
    if missing:
        sys.exit("not served (pin a served version in ../pom.xml): " + ", ".join(":".join(d) for d in missing))
    aars = [d for d in deps if packaging(*d) == "aar"]
    fetch_aars(aars)
    # every jar of the graph too: an AAR named here with its exclusions hides the jars it brings
    libs = [d for d in deps if d in aars or packaging(*d) != "pom"]
    write_libraries_pom("android-libraries", [d for d in libs if scopes[d[:2]] != "test"])
    write_libraries_pom("android-test-libraries", [d for d in libs if scopes[d[:2]] == "test"])
    for d in ("res", "r-src", "r-app"):
        shutil.rmtree(os.path.join(OUT, d), ignore_errors=True)
    res_dirs, lib_manifests, lib_symbols = [APP_RES], [], {}
    for g, a, v in sorted(aars):
        aar = os.path.join(artifact_dir(g, a, v), f"{a}-{v}.aar")
        install_classes_jar(g, a, v, aar)
        with zipfile.ZipFile(aar) as z:
            names = set(z.namelist())
            manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
            rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in names else ""
        if manifest:
            lib_manifests.append(manifest)
        if any(n.startswith("res/") and not n.endswith("/") for n in names):
            dest = os.path.join(OUT, "res", f"{g}_{a}")
            copy_res(aar, dest)
            res_dirs.append(dest)
        package = re.search(r'package="([^"]+)"', manifest)
        if rtxt.strip() and package and package.group(1) not in APP_R_PACKAGES:
            entries = lib_symbols.setdefault(package.group(1), set())
            for line in rtxt.splitlines():
                parts = line.split(" ", 3)
                if len(parts) == 4:
                    entries.add((parts[1], parts[2]))
    os.makedirs(os.path.join(OUT, "r-app"))
    manifest = merge_manifests(lib_manifests)
    apk = os.path.join(OUT, "resources.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-crunch", "--min-sdk-version", "24",
           "--target-sdk-version", "35", "-M", manifest, "-I", FRAMEWORK, "-F", apk, "-J", os.path.join(OUT, "r-app"), "--output-text-symbols", OUT]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    final = read_symbols(os.path.join(OUT, "R.txt"))
    for package, entries in lib_symbols.items():
        write_r(package, entries, final)
    config = os.path.join(OUT, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as fh:
        fh.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
                 "android_custom_package=com.zenravel.customer.android\n")
    with open(stamp_file, "w") as fh:
        fh.write(stamp())
    print(f"android prep: {len(aars)} AARs, {len(lib_symbols)} library R classes")


if __name__ == "__main__":
    main()
