#!/usr/bin/env python3
"""Fetches the app's libraries with Maven and lays them out for the main build.

Maven puts no AAR on a class path, and the AndroidX POMs name AARs without a type and
pin Gradle ranges, so build/deps/pom.xml only collects the graph. This script takes
every artifact of that graph at its highest version (as Gradle does), downloads the
flat list, takes each AAR's classes.jar, libs/*.jar, res/, R.txt and package, and
writes build/libs/libs.pom: the parent of pom.xml, with every jar as a dependency.
"""
import os, re, subprocess, sys, zipfile, shutil, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DEPS = os.path.join(ROOT, 'build', 'deps')
OUT = os.path.join(ROOT, 'build', 'libs')
PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
MVN = ['mvn', '-B', '-q']


def repo():
    r = subprocess.run(MVN + ['help:evaluate', '-Dexpression=settings.localRepository', '-DforceStdout'],
                       cwd=DEPS, capture_output=True, text=True)
    return re.sub(r'\x1b\[[0-9;]*m', '', r.stdout).strip().splitlines()[-1]


def vkey(v):
    return [(1, int(x), '') if x.isdigit() else (0, 0, x) for x in re.split(r'[.\-]', v)]


def collect():
    tree = os.path.join(OUT, 'tree.txt')
    subprocess.run(MVN + [PLUGIN + ':tree', '-Dverbose', '-DoutputFile=' + tree], cwd=DEPS, check=True)
    best = {}
    for line in open(tree).read().splitlines()[1:]:
        m = re.search(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom):(?:[\w.\-]+:)?([\w.\-]+):(compile|runtime|provided|test|system)', line)
        if not m:
            continue
        g, a, _, v, _ = m.groups()
        if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
            best[(g, a)] = v
    return best


def packaging(local, g, a, v):
    pom = os.path.join(local, *g.split('.'), a, v, f'{a}-{v}.pom')
    try:
        text = open(pom, encoding='utf-8', errors='replace').read()
    except OSError:
        return 'jar'
    m = re.search(r'<packaging>\s*([\w.\-]+)\s*</packaging>', text)
    return m.group(1) if m else 'jar'


def flat_pom(arts, name, extra=''):
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>'
        f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
        for g, a, v, t in arts)
    return (f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            f'<groupId>ru.jaltatec</groupId><artifactId>{name}</artifactId><version>1</version><packaging>pom</packaging>'
            f'{extra}<dependencies>\n{deps}</dependencies></project>\n')


def main():
    os.makedirs(OUT, exist_ok=True)
    local = repo()
    best = collect()
    arts = []
    for (g, a), v in sorted(best.items()):
        t = packaging(local, g, a, v)
        if t in ('pom',):
            continue
        arts.append((g, a, v, 'aar' if t == 'aar' else 'jar'))
    fetch = os.path.join(OUT, 'fetch')
    os.makedirs(fetch, exist_ok=True)
    for attempt in range(12):  # some POMs name no packaging: an AAR not found as a jar is tried as an AAR
        open(os.path.join(fetch, 'pom.xml'), 'w').write(flat_pom(arts, 'fetch'))
        r = subprocess.run(MVN + ['-U', PLUGIN + ':resolve'], cwd=fetch, capture_output=True, text=True)
        if r.returncode == 0:
            break
        text = r.stdout.split('could not be resolved:')[-1].split(': ')[0] if 'could not be resolved:' in r.stdout else r.stdout
        missing = set(re.findall(r'([\w.\-]+:[\w.\-]+):(?:jar|aar):[\w.\-]+', text))
        if not missing:
            sys.exit(r.stdout)
        # a POM whose artifact the registry does not hold (a Gradle metadata root, an unserved version) is left out
        arts = [(g, a, v, 'aar' if f'{g}:{a}' in missing else t) for g, a, v, t in arts
                if not (f'{g}:{a}' in missing and t == 'aar')]
    else:
        sys.exit(r.stdout)
    jars, aars = [], []
    for g, a, v, t in arts:
        path = os.path.join(local, *g.split('.'), a, v, f'{a}-{v}.{t}')
        if not os.path.exists(path) and t == 'jar':
            continue
        if t == 'jar':
            jars.append((g, a, v, path))
            continue
        dest = os.path.join(OUT, 'aar', f'{g}__{a}')
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(path) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')) or n.startswith('res/') \
                        or n in ('R.txt', 'AndroidManifest.xml'):
                    z.extract(n, dest)
        libs = os.path.join(dest, 'libs')
        inner = sorted(os.listdir(libs)) if os.path.isdir(libs) else []
        for n, jar in [('', os.path.join(dest, 'classes.jar'))] + [(f[:-4], os.path.join(libs, f)) for f in inner]:
            if os.path.exists(jar):
                jars.append((g, a + ('-' + n if n else ''), v, jar))
        aars.append((g, a, v, dest))
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<scope>system</scope><systemPath>{p}</systemPath></dependency>\n' for g, a, v, p in jars)
    open(os.path.join(OUT, 'libs.pom'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>ru.jaltatec</groupId><artifactId>dnevnik-libs</artifactId><version>1</version><packaging>pom</packaging>'
        f'<dependencies>\n{deps}</dependencies></project>\n')
    # AARs with resources, in dependency order as the tree lists them (dependencies first for overlays)
    with open(os.path.join(OUT, 'aars.txt'), 'w') as f:
        for g, a, v, dest in aars:
            pkg = ''
            man = os.path.join(dest, 'AndroidManifest.xml')
            if os.path.exists(man):
                m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
                pkg = m.group(1) if m else ''
            f.write(f'{g}:{a}:{v}\t{pkg}\t{dest}\n')
    print(f'{len(jars)} jars, {len(aars)} aars')


if __name__ == '__main__':
    main()
