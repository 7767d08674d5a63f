#!/usr/bin/env python3
"""Stand-in for the app's backend (TDUrls' TNDN_URL) and its currency service (currencyURL),
which can't be had here. It answers every request the app makes from a JSON data file, keeps
what is posted to it and prints each post on one line, and serves images as plain generated
placeholders.

    python3 stubs/server.py PORT DATA_FILE     (PORT 0 takes any free port)

It prints "listening on PORT" once it is up. Point the app at it with the system properties
tndn.url=http://127.0.0.1:PORT/ and tndn.currency.url=http://127.0.0.1:PORT/currency.
"""
import json
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = {}


def png(width, height, rgb):
    """A PNG of one solid colour."""
    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body))
    rows = b''.join(b'\x00' + bytes(rgb) * width for _ in range(height))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


def with_images(row):
    """A site or shop as the app reads it: its images apart, the rest as one result row."""
    fields = {k: v for k, v in row.items() if k != 'images'}
    return {'images': [{'idx_imageFilePath': i} for i in row['images']], 'result': [fields]}


def valid_order(form):
    coupons = DATA['coupons'].get(form.get('idx', ''), [])
    try:
        return any(str(c['id']) == form.get('idx_coupon') for c in coupons) and int(form.get('priceKor', '0')) > 0
    except ValueError:
        return False


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        path = url.path.strip('/')
        idx = parse_qs(url.query).get('idx', [''])[0]
        if path == 'currency':
            return self.send_json({'rate': DATA['currency']})
        if path == 'getImage' and idx.isdigit():
            size = (320, 320) if 'origin' in parse_qs(url.query).get('where', []) else (160, 120)
            n = int(idx)
            return self.send(200, 'image/png', png(*size, ((n * 67) % 200, (n * 131) % 200, (n * 29) % 200)))
        if path == 'getSite' and idx in DATA['sites']:
            return self.send_json(with_images(DATA['sites'][idx]))
        if path == 'getShop' and idx in DATA['shops']:
            return self.send_json(with_images(DATA['shops'][idx]))
        if path == 'getMenuList' and idx in DATA['menus']:
            return self.send_json({'result': DATA['menus'][idx]})
        if path == 'getSiteCoupon' and idx in DATA['coupons']:
            return self.send_json({'result': DATA['coupons'][idx]})
        self.send(404, 'text/plain', b'not found')

    def do_POST(self):
        path = urlparse(self.path).path.strip('/')
        body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode('utf-8')
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        if path == 'userLogin':
            ok = form.get('tndn_id') in DATA['users'] and DATA['users'][form['tndn_id']] == form.get('password')
            return self.send(200, 'text/plain', b'success' if ok else b'fail')
        if path in ('orderSuccess', 'paySuccess'):
            print(path, json.dumps(form, ensure_ascii=False, sort_keys=True), flush=True)
            ok = path == 'paySuccess' or valid_order(form)
            return self.send(200, 'text/plain', b'success' if ok else b'fail')
        self.send(404, 'text/plain', b'not found')

    def send_json(self, obj):
        self.send(200, 'application/json; charset=utf-8', json.dumps(obj, ensure_ascii=False).encode('utf-8'))

    def send(self, status, kind, body):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


def main():
    port, data_file = int(sys.argv[1]), sys.argv[2]
    with open(data_file, encoding='utf-8') as f:
        DATA.update(json.load(f))
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('listening on', server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
