#!/usr/bin/env python3
"""Compiles, and adds every source file that fails to the held-out list, until the build passes.
Usage: build/hold-out.py [build-dir] [held-out-list]   (defaults: target, build/held-out.txt)"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
held = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, 'build', 'held-out.txt')
pattern = re.compile(re.escape(os.path.join(target, 'compile-src')) + r'/([^:\s]+\.(?:kt|java))')
for round_ in range(100):
    # classes left by an earlier round would still resolve a file that is held out now
    shutil.rmtree(os.path.join(target, 'classes'), ignore_errors=True)
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile', f'-Dbuild.dir={target}', f'-Dheld.out={held}'],
                       cwd=ROOT, capture_output=True, text=True)
    failing = sorted(set(pattern.findall(r.stdout + r.stderr)))
    if r.returncode == 0:
        print('build passes')
        break
    if not failing:
        sys.exit(r.stdout[-5000:])
    with open(held, 'a', encoding='utf-8') as f:
        f.write(''.join(p + '\n' for p in failing))
    print(f'round {round_}: {len(failing)} files held out', flush=True)
