"""Writes the app's placeholder art as small PNGs: one solid shape each, on a transparent ground.
Binary files are kept out of the repository, so the build makes them: drawables into
OUT/res/drawable, week pictures into OUT/assets/img (usage: placeholders.py OUT)."""
import os, struct, sys, zlib

def png(path, size, shape, rgb, scale=1.0):
    rows = []
    c = (size - 1) / 2
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            dx, dy = abs(x - c) / c / scale, abs(y - c) / c / scale
            inside = {"circle": dx * dx + dy * dy <= 0.81, "square": max(dx, dy) <= 0.8,
                      "diamond": dx + dy <= 0.9, "triangle": y >= size * 0.15 and dx <= (y / size - 0.15) * 1.1,
                      "ring": 0.4 <= dx * dx + dy * dy <= 0.81, "bar": dy <= 0.35 and dx <= 0.85}[shape]
            row += bytes(rgb + (255,)) if inside else b"\0\0\0\0"
        rows.append(bytes(row))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b""))

out = sys.argv[1]
PINK, GRAY, BLUE, GREEN, PURPLE = (233, 30, 99), (150, 150, 150), (33, 150, 243), (76, 175, 80), (156, 39, 176)
res = os.path.join(out, "res", "drawable")
png(os.path.join(res, "icon_app.png"), 96, "circle", PINK)
png(os.path.join(res, "icon_hit.png"), 96, "circle", BLUE)
png(os.path.join(res, "icon_contraction.png"), 96, "diamond", PURPLE)
for icon, shape in [("home", "square"), ("calendar", "bar"), ("date", "diamond"), ("list", "triangle"),
                    ("settings", "ring"), ("tool", "circle")]:
    png(os.path.join(res, "ic_%s.png" % icon), 64, shape, GRAY)
    png(os.path.join(res, "ic_%s_fill.png" % icon), 64, shape, PINK)
for n, (shape, rgb) in zip(range(3, 8), [("circle", PINK), ("square", BLUE), ("diamond", GREEN),
                                         ("triangle", PURPLE), ("ring", (255, 152, 0))]):
    png(os.path.join(res, "dummy_%d.png" % n), 128, shape, rgb)
for week in range(1, 44):
    rgb = PINK if week < 14 else (255, 152, 0) if week < 28 else BLUE
    png(os.path.join(out, "assets", "img", "baby_%d.png" % week), 128, "circle", rgb, 0.3 + 0.7 * week / 43)
