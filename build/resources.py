#!/usr/bin/env python3
"""Builds the resources with Debian's aapt2 and lays out the sources to compile.

Arguments: the build folder (target) and the held-out list (build/held-out.txt).
1. target/compile-src: links to every file under src/main/java (and stubs/libraries) that the held-out list
   does not name.
2. Each AAR's res is compiled once (material's <macro> values expanded: this aapt2 predates them);
   src/main/res is compiled; all are linked against Debian's framework-res.apk into
   target/resources.apk (what Robolectric loads), with R.java for ru.jaltatec.app and the
   app's other R packages, and an R for each AAR package holding just its own symbols.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIBS = os.path.join(ROOT, 'build', 'libs')
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
HELD_OUT = sys.argv[2] if len(sys.argv) > 2 else os.path.join(ROOT, 'build', 'held-out.txt')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['ru.jaltatec.core', 'ru.jaltatec.core_ui', 'ru.jaltatec.analytics', 'ru.jaltatec.chat',
                'ru.jaltatec.esia', 'ru.jaltatec.esiaauthorizator', 'ru.jaltatec.gifts', 'ru.jaltatec.high_five',
                'ru.jaltatec.periodresults', 'ru.jaltatec.rewards', 'ru.symetro.ringprogress']


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(' '.join(cmd) + '\n' + r.stdout + r.stderr)


def sources():
    held = set()
    for line in open(HELD_OUT, encoding='utf-8'):
        line = line.split('#')[0].strip()
        if line:
            held.add(line)
    held_dirs = tuple(h.rstrip('/') + '/' for h in held if h.endswith('/'))
    out = os.path.join(TARGET, 'compile-src')
    shutil.rmtree(out, ignore_errors=True)
    n = 0
    # the app's sources, and the stand-ins for libraries that no registry serves (stubs/libraries)
    for src in (os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs', 'libraries')):
        for d, _, files in os.walk(src):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), src)
                if rel in held or rel.startswith(held_dirs):
                    continue
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                os.symlink(os.path.join(d, f), os.path.join(out, rel))
                n += 1
    print(f'{n} source files to compile, {len(held)} held out')


def expand_macros(res):
    values = os.path.join(res, 'values', 'values.xml')
    if not os.path.exists(values):
        return
    text = open(values, encoding='utf-8').read()
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    if not macros:
        return
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    open(values, 'w', encoding='utf-8').write(text)
    for d, _, files in os.walk(res):
        for f in files:
            p = os.path.join(d, f)
            if not f.endswith('.xml'):
                continue
            t = open(p, encoding='utf-8').read()
            if '@macro/' in t:
                open(p, 'w', encoding='utf-8').write(re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t))


def android_all():
    """The android-all jar, as build/libraries.py found it in Maven's local repository."""
    text = open(os.path.join(LIBS, 'libs.pom'), encoding='utf-8').read()
    return re.search(r'<artifactId>android-all</artifactId>.*?<systemPath>([^<]+)</systemPath>', text).group(1)


def newer_framework():
    """Debian's framework-res.apk is API 29: the public resources that libraries name from later
    APIs are declared with their SDK 35 ids in a second framework apk (Robolectric supplies
    the real ones at run time)."""
    apk = os.path.join(LIBS, 'framework-extra.apk')
    if os.path.exists(apk):
        return apk
    work = os.path.join(LIBS, 'framework-extra')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, 'res', 'values'))
    old = set(re.findall(r'resource 0x[0-9a-f]+ (\w+/\w+)', subprocess.run(
        ['aapt2', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout))
    jar = android_all()
    entries = []
    forms = {'attr': '<attr name="{n}"/>', 'color': '<color name="{n}">#000000</color>',
             'dimen': '<dimen name="{n}">0dp</dimen>', 'style': '<style name="{n}" parent=""/>',
             'string': '<string name="{n}">x</string>', 'integer': '<integer name="{n}">0</integer>',
             'bool': '<bool name="{n}">false</bool>', 'drawable': '<drawable name="{n}">#00000000</drawable>',
             'id': '<item type="id" name="{n}"/>'}
    for typ, form in forms.items():
        out = subprocess.run(['javap', '-constants', '-cp', jar, f'android.R${typ}'], capture_output=True, text=True).stdout
        for name, value in re.findall(r'public static final int (\w+) = (-?\d+);', out):
            rname = name.replace('_', '.') if typ == 'style' else name
            if f'{typ}/{rname}' in old:
                continue
            entries.append(form.format(n=rname) + f'<public type="{typ}" name="{rname}" id="0x{int(value) & 0xffffffff:08x}"/>')
    open(os.path.join(work, 'res', 'values', 'public.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(entries) + '\n</resources>\n')
    open(os.path.join(work, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run(['aapt2', 'compile', '--dir', os.path.join(work, 'res'), '-o', os.path.join(work, 'res.flata')])
    run(['aapt2', 'link', '-o', apk, '--manifest', os.path.join(work, 'AndroidManifest.xml'), '-I', FRAMEWORK,
         '-x', os.path.join(work, 'res.flata')])
    return apk


def library_flats():
    flats, packages = [], []
    cache = os.path.join(LIBS, 'flat')
    os.makedirs(cache, exist_ok=True)
    for line in open(os.path.join(LIBS, 'aars.txt'), encoding='utf-8'):
        coord, pkg, dest = line.rstrip('\n').split('\t')
        res = os.path.join(dest, 'res')
        if pkg and os.path.exists(os.path.join(dest, 'R.txt')):
            packages.append((pkg, os.path.join(dest, 'R.txt')))
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        flat = os.path.join(cache, os.path.basename(dest) + '.flata')
        if not os.path.exists(flat):
            expand_macros(res)
            run(['aapt2', 'compile', '--dir', res, '-o', flat])
        flats.append(flat)
    return flats, packages


def library_r(symbols, packages, gen):
    """An R class per library package, with the ids the link gave (library code reads its own R)."""
    table = {}
    for line in open(symbols, encoding='utf-8'):
        parts = line.split(' ', 3)
        table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    for pkg, rtxt in packages:
        if pkg in APP_PACKAGES or pkg == 'ru.jaltatec.app':
            continue
        classes = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split(' ', 3)
            if len(parts) < 4 or (parts[1], parts[2]) not in table:
                continue
            typ, value = table[(parts[1], parts[2])]
            classes.setdefault(parts[1], []).append(
                f'    public static final {typ} {parts[2]} = {value.replace("{", "new int[]{") if typ == "int[]" else value};\n')
        if not classes:
            continue
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(f'package {pkg};\n\npublic final class R {{\n')
            for cls, fields in sorted(classes.items()):
                f.write(f'  public static final class {cls} {{\n' + ''.join('  ' + x for x in fields) + '  }\n')
            f.write('}\n')


def resources():
    flats, packages = library_flats()
    work = os.path.join(TARGET, 'aapt')
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(work)
    os.makedirs(gen)
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    app_flat = os.path.join(work, 'app.flata')
    if os.path.isdir(app_res) and os.listdir(app_res):
        run(['aapt2', 'compile', '--dir', app_res, '-o', app_flat])
    cmd = ['aapt2', 'link', '-o', os.path.join(TARGET, 'resources.apk'),
           '--manifest', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK, '-I', newer_framework(),
           '--auto-add-overlay', '--java', gen, '--output-text-symbols', os.path.join(work, 'R.txt'),
           '--extra-packages', ':'.join(APP_PACKAGES), '--no-version-vectors']
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for flat in flats:
        cmd += ['-R', flat]
    if os.path.exists(app_flat):
        cmd += ['-R', app_flat]
    run(cmd)
    library_r(os.path.join(work, 'R.txt'), packages, gen)
    print(f'resources linked: {len(flats)} libraries')


if __name__ == '__main__':
    sources()
    resources()
