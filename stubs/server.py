#!/usr/bin/env python3
"""Stand-in server for running and testing the app on this machine.

It is a plain stand-in for the sign-in service (the accounts:signUp, :signInWithPassword,
:delete, :sendOobCode calls and the /v1/token refresh) and a small replacement for the
realtime-database REST server (GET /<Name>.json?auth=<idToken>), written from the app's
callers (datasource/network/KtorClient.kt and datasource/network/request/*), not from any
published server. Accounts and tokens live in memory only; the data documents are the JSON
files in stubs/data/ (or --data DIR). Every path is served on one port, so the app's
system properties kundali.authUrl, kundali.tokenUrl and kundali.dbUrl can all be set to
http://127.0.0.1:PORT. The `key` query parameter is ignored. One line per request
(method, path, status) is printed to stdout.

Usage: python3 stubs/server.py --port 8765 [--data stubs/data]
"""
import argparse
import json
import os
import sys
import threading
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

EXPIRES_IN = "3600"
lock = threading.Lock()
accounts = {}        # localId -> {"email": str or None, "password": str or None}
id_tokens = {}       # idToken -> localId (every token ever issued stays valid for data reads)
refresh_tokens = {}  # refreshToken -> localId
DATA_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


def issue(local_id):
    id_token = "id-" + uuid.uuid4().hex
    id_tokens[id_token] = local_id
    return id_token


def auth_answer(local_id, registered):
    refresh = "rt-" + uuid.uuid4().hex
    refresh_tokens[refresh] = local_id
    return {"idToken": issue(local_id), "email": accounts[local_id]["email"] or "",
            "refreshToken": refresh, "expiresIn": EXPIRES_IN, "localId": local_id,
            "displayName": "", "registered": registered}


def find_email(email):
    return next((lid for lid, a in accounts.items() if email and a["email"] == email), None)


def sign_up(body):
    email, password = body.get("email"), body.get("password")
    if not email:
        local_id = uuid.uuid4().hex[:20]
        accounts[local_id] = {"email": None, "password": None}
        return 200, auth_answer(local_id, False)
    if not password:
        return 400, "MISSING_PASSWORD"
    if find_email(email):
        return 400, "EMAIL_EXISTS"
    local_id = uuid.uuid4().hex[:20]
    accounts[local_id] = {"email": email, "password": password}
    return 200, auth_answer(local_id, True)


def sign_in(body):
    local_id = find_email(body.get("email"))
    if local_id is None:
        return 400, "EMAIL_NOT_FOUND"
    if accounts[local_id]["password"] != body.get("password"):
        return 400, "INVALID_PASSWORD"
    return 200, auth_answer(local_id, True)


def delete(body):
    local_id = id_tokens.get(body.get("idToken"))
    if local_id is None or local_id not in accounts:
        return 400, "INVALID_ID_TOKEN"
    del accounts[local_id]
    return 200, {}


def send_oob(body):
    if find_email(body.get("email")) is None:
        return 400, "EMAIL_NOT_FOUND"
    return 200, {"email": body.get("email")}


def token(form):
    refresh = form.get("refresh_token", [None])[0]
    local_id = refresh_tokens.get(refresh)
    if form.get("grant_type", [None])[0] != "refresh_token" or local_id is None:
        return 400, "INVALID_REFRESH_TOKEN"
    if local_id not in accounts:
        return 400, "USER_NOT_FOUND"
    return 200, {"id_token": issue(local_id), "refresh_token": refresh,
                 "expires_in": EXPIRES_IN, "user_id": local_id, "token_type": "Bearer"}


AUTH_ROUTES = {"/v1/accounts:signUp": sign_up, "/v1/accounts:signInWithPassword": sign_in,
               "/v1/accounts:delete": delete, "/v1/accounts:sendOobCode": send_oob}


def read_document(path):
    """/Config.json -> the parsed data/Config.json; an unknown name gives null, as the real server does."""
    file = os.path.join(DATA_DIR, os.path.basename(unquote(path[1:-len(".json")])) + ".json")
    if not os.path.isfile(file):
        return None
    with open(file, encoding="utf-8") as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    def log_request(self, code="-", size="-"):
        print("%s %s %s" % (self.command, urlsplit(self.path).path, int(code)), flush=True)

    def log_message(self, format, *args):
        pass

    def answer(self, status, payload):
        if status >= 400 and isinstance(payload, str):  # an error code, in the sign-in service's shape
            payload = {"error": {"code": status, "message": payload,
                                 "errors": [{"message": payload, "reason": "invalid"}]}}
        data = json.dumps(payload).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        path = urlsplit(self.path).path
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        with lock:
            if path == "/v1/token":
                return self.answer(*token(parse_qs(raw)))
            if path in AUTH_ROUTES:
                try:
                    body = json.loads(raw or "{}")
                except ValueError:
                    return self.answer(400, "INVALID_JSON")
                return self.answer(*AUTH_ROUTES[path](body if isinstance(body, dict) else {}))
        self.answer(404, "NOT_FOUND")

    def do_GET(self):
        url = urlsplit(self.path)
        if not url.path.endswith(".json"):
            return self.answer(404, {"error": "404 Not Found"})
        with lock:
            known = parse_qs(url.query).get("auth", [None])[0] in id_tokens
        if not known:
            return self.answer(401, {"error": "Permission denied"})
        self.answer(200, read_document(url.path))


def main():
    global DATA_DIR
    parser = argparse.ArgumentParser(description="Sign-in and realtime-database stand-in")
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=DATA_DIR, help="folder of <Name>.json documents")
    args = parser.parse_args()
    DATA_DIR = os.path.abspath(args.data)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("serving on http://127.0.0.1:%d (data %s)" % (server.server_address[1], DATA_DIR), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
