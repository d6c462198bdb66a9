"""Stand-in for the web service at apps.example, on 127.0.0.1:80, from senders.json."""
import json, os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

os.chdir(os.path.dirname(os.path.abspath(__file__)))
SENDERS = {s["id_sender"]: s for s in json.load(open("senders.json"))}
BASE = "/apps/mediaasiasat/"


class Handler(BaseHTTPRequestHandler):
	def reply(self, body):
		self.send_response(200 if body else 404)
		self.end_headers()
		self.wfile.write(body)

	def do_POST(self):
		form = parse_qs(self.rfile.read(int(self.headers["Content-Length"])).decode())
		found = [SENDERS[i] for i in form.get("id_sender", [""])[0].split(",") if i in SENDERS]
		pages = {"fa.php": {"fa": found}, "detailSender.php": found and found[0]}
		page = found and pages.get(self.path.replace(BASE + "webservice/", "", 1))
		self.reply(json.dumps(page).encode() if page else b"")

	def do_GET(self):
		images = {BASE + s["image_sender"]: s["image_sender"] for s in SENDERS.values()}
		self.reply(open(images[self.path], "rb").read() if self.path in images else b"")


ThreadingHTTPServer(("127.0.0.1", 80), Handler).serve_forever()
