#!/usr/bin/env python3
# Stands in for every server the app talks to, in one process on loopback: the REST back end
# (DnevnikApi and the attachments API), the WebView pages, the image host and the XMPP chat server,
# all answering from one in-memory state seeded from stubs/seed.json.
#
#   python3 stubs/server.py --port 8080 [--xmpp-port 5222] [--seed stubs/seed.json]
import argparse
import asyncio
import json
import os
import signal
import sys
import threading
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs, unquote

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
sys.dont_write_bytecode = True  # keep stubs/ free of __pycache__

import api  # noqa: E402
import web  # noqa: E402,F401  (registers the page, static and fixture routes)
import xmpp  # noqa: E402
from store import Store, set_base  # noqa: E402

STORE = None


def parse_multipart(ctype, data):
    msg = BytesParser(policy=HTTP).parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + data)
    files, fields = [], {}
    for part in msg.iter_parts():
        name = part.get_param("name", header="content-disposition")
        filename = part.get_filename()
        payload = part.get_payload(decode=True) or b""
        if filename is not None or part.get_content_type() != "text/plain":
            files.append({"name": name, "filename": filename, "type": part.get_content_type(), "data": payload})
        else:
            fields[name] = payload.decode("utf-8", "replace")
    return fields, files


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "DnevnikStub/1.0"

    def log_message(self, fmt, *args):
        if os.environ.get("STUB_LOG"):
            sys.stderr.write("http %s\n" % (fmt % args))

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def do_DELETE(self):
        self.handle_any("DELETE")

    def handle_any(self, method):
        parts = urlsplit(self.path)
        path = unquote(parts.path).rstrip(" ")
        query = {k: v[0] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        headers = {k.lower(): v for k, v in self.headers.items()}
        set_base("http://" + headers.get("host", "127.0.0.1:%d" % self.server.server_port))
        length = int(headers.get("content-length") or 0)
        raw = self.rfile.read(length) if length else b""
        ctype = headers.get("content-type", "")
        try:
            body, files = None, []
            if raw and ctype.startswith("multipart/"):
                body, files = parse_multipart(ctype, raw)
            elif raw and ctype.startswith("application/x-www-form-urlencoded"):
                body = {"_form": raw.decode("utf-8", "replace")}
            elif raw:
                try:
                    body = json.loads(raw)
                except ValueError:
                    raise api.ApiError(400, "Тело запроса — не JSON")
                if not isinstance(body, dict):
                    body = {"_value": body}
            if STORE.maintenance and path.startswith("/mobile/"):
                raise api.ApiError(503, "Ведутся технические работы", code="Maintenance")
            status, out = api.dispatch(STORE, method, path, query, headers, body, files)
        except api.ApiError as e:
            status, out = e.status, e.body
        except Exception as e:  # a bug in a handler: answer 500 and say what happened
            import traceback
            traceback.print_exc()
            status, out = 500, {"type": "Error", "description": "%s: %s" % (type(e).__name__, e)}
        if isinstance(out, api.Raw):
            self.reply(out.status, out.ctype, out.body, out.headers)
        else:
            self.reply(status, "application/json; charset=utf-8", json.dumps(out, ensure_ascii=False).encode())

    def reply(self, status, ctype, data, headers=None):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        for k, v in (headers or {}).items():
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)


def main():
    global STORE
    here = os.path.dirname(os.path.abspath(__file__))
    ap = argparse.ArgumentParser(description="Stub server for the Dnevnik app (REST, web pages, XMPP).")
    ap.add_argument("--port", type=int, default=int(os.environ.get("STUB_PORT", 8080)))
    ap.add_argument("--xmpp-port", type=int, default=int(os.environ.get("STUB_XMPP_PORT", 5222)))
    ap.add_argument("--seed", default=os.path.join(here, "seed.json"))
    args = ap.parse_args()

    STORE = Store(args.seed, args.xmpp_port)
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    httpd.daemon_threads = True

    loop = asyncio.new_event_loop()
    xmpp_server = loop.run_until_complete(xmpp.serve(STORE, args.xmpp_port))
    threading.Thread(target=loop.run_forever, daemon=True).start()
    threading.Thread(target=httpd.serve_forever, kwargs={"poll_interval": 0.1}, daemon=True).start()

    stop = threading.Event()
    for sig in (signal.SIGTERM, signal.SIGINT):
        signal.signal(sig, lambda *_: stop.set())
    print("stub server listening on 127.0.0.1:%d" % args.port, flush=True)
    print("xmpp listening on 127.0.0.1:%d" % args.xmpp_port, file=sys.stderr, flush=True)
    stop.wait()
    httpd.shutdown()
    httpd.server_close()
    loop.call_soon_threadsafe(xmpp_server.close)
    loop.call_soon_threadsafe(loop.stop)


if __name__ == "__main__":
    main()
