#!/usr/bin/env python3
"""swap-types.py AP_ GEN_DIR R_TXT TYPE_A TYPE_B

Debian's aapt (v1) insists that attr is resource type 1, but the checked-in com.hk.zenlavex.ali.R holds attribute
ids of type 4 (0x7f04....). This swaps two type ids of the app package everywhere: in resources.arsc (type and
type-spec chunks, the type-name pool, every reference, bag key and parent), in every compiled XML of the resources
apk, and in the generated R.java files and R.txt.
"""
import re
import struct
import sys
import zipfile
import os

ap, gen, rtxt, ta, tb = sys.argv[1], sys.argv[2], sys.argv[3], int(sys.argv[4], 0), int(sys.argv[5], 0)
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    if v >> 24 == 0x7f:
        t = (v >> 16) & 0xff
        if t == ta:
            return (v & 0xff00ffff) | (tb << 16)
        if t == tb:
            return (v & 0xff00ffff) | (ta << 16)
    return v


def fix_u32(b, off):
    struct.pack_into('<I', b, off, swap_id(struct.unpack_from('<I', b, off)[0]))


def fix_value(b, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if b[off + 3] in REF_TYPES:
        fix_u32(b, off + 4)


def fix_arsc(b):
    _, hsize, _ = struct.unpack_from('<HHI', b, 0)
    off = hsize
    while off < len(b):
        ctype, chs, csize = struct.unpack_from('<HHI', b, off)
        if ctype == 0x0200:
            fix_package(b, off, chs, csize)
        off += csize


def fix_package(b, start, hsize, size):
    type_strings = struct.unpack_from('<I', b, start + 8 + 4 + 256)[0]
    pool = start + type_strings
    offsets = pool + struct.unpack_from('<H', b, pool + 2)[0]
    a, c = offsets + 4 * (ta - 1), offsets + 4 * (tb - 1)
    va, vc = struct.unpack_from('<I', b, a)[0], struct.unpack_from('<I', b, c)[0]
    struct.pack_into('<I', b, a, vc)
    struct.pack_into('<I', b, c, va)
    off = start + hsize
    while off < start + size:
        ctype, chs, csize = struct.unpack_from('<HHI', b, off)
        if ctype in (0x0201, 0x0202):
            tid = b[off + 8]
            b[off + 8] = tb if tid == ta else ta if tid == tb else tid
        if ctype == 0x0201:
            count, entries = struct.unpack_from('<II', b, off + 12)
            for i in range(count):
                eo = struct.unpack_from('<I', b, off + chs + 4 * i)[0]
                if eo == 0xFFFFFFFF:
                    continue
                e = off + entries + eo
                esize, eflags = struct.unpack_from('<HH', b, e)
                if eflags & 0x0001:
                    fix_u32(b, e + 8)
                    n = struct.unpack_from('<I', b, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        fix_u32(b, m)
                        fix_value(b, m + 4)
                        m += 12
                else:
                    fix_value(b, e + esize)
        off += csize


def fix_xml(b):
    _, hsize, _ = struct.unpack_from('<HHI', b, 0)
    off = hsize
    while off < len(b):
        ctype, chs, csize = struct.unpack_from('<HHI', b, off)
        if ctype == 0x0180:
            for o in range(off + chs, off + csize, 4):
                fix_u32(b, o)
        elif ctype == 0x0102:
            ext = off + chs
            astart, asize, acount = struct.unpack_from('<HHH', b, ext + 8)
            for i in range(acount):
                fix_value(b, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            fix_value(b, off + chs + 4)
        off += csize


tmp = ap + '.tmp'
with zipfile.ZipFile(ap) as zin, zipfile.ZipFile(tmp, 'w') as zout:
    for info in zin.infolist():
        data = bytearray(zin.read(info))
        if info.filename == 'resources.arsc':
            fix_arsc(data)
        elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
            fix_xml(data)
        zout.writestr(info, bytes(data))
os.replace(tmp, ap)


def swap_text(m):
    v = int(m.group(0), 16)
    return '0x%08x' % swap_id(v)


for d, _, files in os.walk(gen):
    for f in files:
        if f == 'R.java':
            p = os.path.join(d, f)
            s = open(p).read()
            open(p, 'w').write(re.sub(r'0x7f[0-9a-f]{6}', swap_text, s))
s = open(rtxt).read()
open(rtxt, 'w').write(re.sub(r'0x7f[0-9a-f]{6}', swap_text, s))
