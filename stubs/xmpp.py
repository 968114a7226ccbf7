# Stands in for the MongooseIM chat server the app's Smack 4.3 client talks to: plain TCP (no TLS),
# SASL SCRAM-SHA-1/PLAIN with the token chat/credentials hands out, resource binding, roster with the
# MUC Light rooms in it, presence, 1:1 and MUC Light group messages, carbons, chat markers and
# corrections (routed and archived as they come), MAM (urn:xmpp:mam:1) and the mod_inbox query.
# Users, tokens, rooms, archive and inbox live in the shared Store.
import asyncio
import base64
import hashlib
import hmac
import secrets
import xml.etree.ElementTree as ET
from datetime import timezone
from xml.sax.saxutils import escape, quoteattr

from store import LOCK

CLIENT = "jabber:client"
STREAM = "http://etherx.jabber.org/streams"
SASL = "urn:ietf:params:xml:ns:xmpp-sasl"
BIND = "urn:ietf:params:xml:ns:xmpp-bind"
STANZAS = "urn:ietf:params:xml:ns:xmpp-stanzas"
ROSTER = "jabber:iq:roster"
CARBONS = "urn:xmpp:carbons:2"
FORWARD = "urn:xmpp:forward:0"
DELAY = "urn:xmpp:delay"
MARKERS = "urn:xmpp:chat-markers:0"
INBOX = "erlang-solutions.com:xmpp:inbox:0"
MUCLIGHT = "urn:xmpp:muclight:0"
RSM = "http://jabber.org/protocol/rsm"
DATA = "jabber:x:data"
DISCO_INFO = "http://jabber.org/protocol/disco#info"
DISCO_ITEMS = "http://jabber.org/protocol/disco#items"
XML_NS = "http://www.w3.org/XML/1998/namespace"
MAM = ("urn:xmpp:mam:1", "urn:xmpp:mam:2")


def split(tag):
    return tag[1:].split("}", 1) if tag.startswith("{") else ("", tag)


def ser(el, parent_ns=CLIENT):
    """Serialises an ElementTree element with plain xmlns attributes (no ns0: prefixes)."""
    ns, tag = split(el.tag)
    attrs = ' xmlns=%s' % quoteattr(ns) if ns != parent_ns else ""
    for k, v in el.attrib.items():
        if k.startswith("{"):
            kns, name = split(k)
            if kns != XML_NS:
                continue
            k = "xml:" + name
        attrs += " %s=%s" % (k, quoteattr(v))
    inner = escape(el.text or "") + "".join(ser(c, ns) + escape(c.tail or "") for c in el)
    return "<%s%s>%s</%s>" % (tag, attrs, inner, tag) if inner else "<%s%s/>" % (tag, attrs)


def bare(jid):
    return (jid or "").split("/")[0]


def stamp(dt):
    return dt.astimezone(timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")


def a(v):
    return quoteattr(v or "")


def forwarded(entry):
    return "<forwarded xmlns='%s'><delay xmlns='%s' stamp='%s'/>%s</forwarded>" % (
        FORWARD, DELAY, stamp(entry["at"]), ser(entry["el"], FORWARD))


class Hub:
    """All live sessions, by bare JID; the REST side calls in through affiliation_changed."""

    def __init__(self, store, loop):
        self.store, self.loop, self.sessions = store, loop, {}
        store.hub = self

    def of(self, jid):
        return list(self.sessions.get(bare(jid), ()))

    def deliver(self, to, text):
        """To a full JID: that resource if online; to a bare JID: every resource."""
        targets = [x for x in self.of(to) if x.full == to] or self.of(to)
        for x in targets:
            x.send(text)
        return bool(targets)

    def drop(self, jid):
        """Aborts every connection of the bare JID, as a failing network would."""
        sessions = self.of(jid)
        for x in sessions:
            if x.transport:
                self.loop.call_soon_threadsafe(x.transport.abort)
        return len(sessions)

    def affiliation_changed(self, room, uid, affiliation):
        self.loop.call_soon_threadsafe(self._affiliation_changed, room, uid, affiliation)

    def _affiliation_changed(self, room, uid, affiliation):
        with LOCK:
            s = self.store
            r = s.rooms[room]
            user = s.jid(uid)
            el = ET.Element("{%s}message" % CLIENT, {"from": room, "to": room, "type": "groupchat",
                                                       "id": secrets.token_hex(6)})
            x = ET.SubElement(el, "{%s#affiliations}x" % MUCLIGHT)
            ET.SubElement(x, "{%s#affiliations}version" % MUCLIGHT).text = str(r["version"])
            ET.SubElement(x, "{%s#affiliations}user" % MUCLIGHT, {"affiliation": affiliation}).text = user
            entry = s.archive_message(el)
            if affiliation == "none":
                s.inbox.get(user, {}).pop(room, None)
            for member in set(s.member_jids(room)) | {user}:
                for sess in self.of(member):
                    sess.send(sess.addressed(el, entry))
            item = "<item jid=%s name=%s subscription='%s'><group>%s</group></item>" % (
                a(room), a(r["name"]), "remove" if affiliation == "none" else "to", MUCLIGHT)
            for sess in self.of(user):
                sess.send("<iq type='set' id='push%s' to=%s><query xmlns='%s'>%s</query></iq>" % (
                    secrets.token_hex(4), a(sess.full), ROSTER, item))


class Session(asyncio.Protocol):
    def __init__(self, hub):
        self.hub, self.store = hub, hub.store
        self.transport = None
        self.uid = self.jid = self.full = None
        self.available = self.carbons = False
        self.scram = None

    # ----- stream plumbing -----

    def connection_made(self, transport):
        self.transport = transport
        self.new_parser()

    def new_parser(self):
        self.parser = ET.XMLPullParser(events=("start", "end"))
        self.depth, self.root, self.restart = 0, None, False

    def send(self, text):
        if self.transport and not self.transport.is_closing():
            self.transport.write(text.encode("utf-8"))

    def close(self):
        self.send("</stream:stream>")
        if self.transport:
            self.transport.close()

    def data_received(self, data):
        try:
            self.parser.feed(data)
            for event, el in self.parser.read_events():
                if event == "start":
                    self.depth += 1
                    if self.depth == 1:
                        self.root = el
                        self.open_stream()
                    continue
                self.depth -= 1
                if self.depth == 0:
                    self.close()
                elif self.depth == 1:
                    with LOCK:
                        self.stanza(el)
                    self.root.remove(el)
            if self.restart:
                self.new_parser()
        except ET.ParseError:
            self.send("<stream:error><not-well-formed xmlns='urn:ietf:params:xml:ns:xmpp-streams'/>"
                      "</stream:error>")
            self.close()

    def connection_lost(self, exc):
        with LOCK:
            if self.full and self in self.hub.sessions.get(self.jid, ()):
                self.hub.sessions[self.jid].discard(self)
                if self.available:
                    self.broadcast_presence("<presence from=%s type='unavailable'/>" % a(self.full))
        self.transport = None

    def open_stream(self):
        s = self.store
        self.send("<?xml version='1.0'?><stream:stream xmlns='%s' xmlns:stream='%s' id='%s' from='%s' "
                  "version='1.0' xml:lang='en'>" % (CLIENT, STREAM, secrets.token_hex(8), s.domain))
        if self.uid is None:
            self.send("<stream:features><mechanisms xmlns='%s'><mechanism>SCRAM-SHA-1</mechanism>"
                      "<mechanism>PLAIN</mechanism></mechanisms></stream:features>" % SASL)
        else:
            self.send("<stream:features><bind xmlns='%s'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'>"
                      "<optional/></session></stream:features>" % BIND)

    # ----- SASL -----

    def user_for(self, authcid):
        s = self.store
        uid = s.uid_of_jid(authcid if "@" in authcid else "%s@%s" % (authcid, s.domain))
        return uid, (s.users[uid]["chatToken"] if uid else None)

    def auth_ok(self, uid, authzid, extra=""):
        if authzid and bare(authzid) != self.store.jid(uid):
            return self.auth_fail("invalid-authzid")
        self.uid, self.jid = uid, self.store.jid(uid)
        self.send("<success xmlns='%s'>%s</success>" % (SASL, extra))
        self.restart = True

    def auth_fail(self, why="not-authorized"):
        self.send("<failure xmlns='%s'><%s/></failure>" % (SASL, why))

    def sasl(self, el):
        _, tag = split(el.tag)
        data = base64.b64decode(el.text or "") if (el.text or "").strip() not in ("", "=") else b""
        if tag == "auth" and el.get("mechanism") == "PLAIN":
            try:
                authzid, authcid, password = data.decode().split("\0")
            except ValueError:
                return self.auth_fail("malformed-request")
            uid, token = self.user_for(authcid)
            if not uid or not token or password != token:
                return self.auth_fail()
            return self.auth_ok(uid, authzid)
        if tag == "auth" and el.get("mechanism") == "SCRAM-SHA-1":
            text = data.decode()
            gs2, _, first_bare = text.partition(",")[0], "", text.split(",", 2)[2]
            header = text[:len(text) - len(first_bare)]
            attrs = dict(x.split("=", 1) for x in first_bare.split(","))
            authzid = next((x[2:] for x in header.split(",") if x.startswith("a=")), "")
            uid, token = self.user_for(attrs.get("n", "").replace("=2C", ",").replace("=3D", "="))
            if not uid or not token or gs2 not in ("n", "y"):
                return self.auth_fail()
            salt, nonce = secrets.token_bytes(16), attrs["r"] + secrets.token_hex(12)
            server_first = "r=%s,s=%s,i=4096" % (nonce, base64.b64encode(salt).decode())
            self.scram = (uid, token, authzid, header, first_bare, server_first, salt, nonce)
            return self.send("<challenge xmlns='%s'>%s</challenge>" % (SASL, base64.b64encode(
                server_first.encode()).decode()))
        if tag == "response" and self.scram:
            uid, token, authzid, header, first_bare, server_first, salt, nonce = self.scram
            self.scram = None
            final = data.decode()
            without_proof, _, proof = final.rpartition(",p=")
            attrs = dict(x.split("=", 1) for x in without_proof.split(","))
            if attrs.get("r") != nonce or base64.b64decode(attrs.get("c", "")) != header.encode():
                return self.auth_fail()
            salted = hashlib.pbkdf2_hmac("sha1", token.encode(), salt, 4096)
            client_key = hmac.new(salted, b"Client Key", "sha1").digest()
            message = ",".join((first_bare, server_first, without_proof)).encode()
            signature = hmac.new(hashlib.sha1(client_key).digest(), message, "sha1").digest()
            if bytes(x ^ y for x, y in zip(client_key, signature)) != base64.b64decode(proof):
                return self.auth_fail()
            server_key = hmac.new(salted, b"Server Key", "sha1").digest()
            verifier = "v=" + base64.b64encode(hmac.new(server_key, message, "sha1").digest()).decode()
            return self.auth_ok(uid, authzid, base64.b64encode(verifier.encode()).decode())
        self.auth_fail("invalid-mechanism")

    # ----- stanzas -----

    def stanza(self, el):
        ns, tag = split(el.tag)
        if ns == SASL and self.uid is None:
            return self.sasl(el)
        if self.uid is None:
            return self.close()
        if tag == "iq":
            return self.iq(el)
        if self.full is None:
            return
        if tag == "message":
            return self.message(el)
        if tag == "presence":
            return self.presence(el)

    def reply(self, iq, inner="", frm=None):
        head = "<iq type='result' id=%s to=%s from=%s" % (
            a(iq.get("id")), a(self.full or self.jid), a(frm or iq.get("to") or self.store.domain))
        self.send(head + (">%s</iq>" % inner if inner else "/>"))

    def error(self, st, cond="service-unavailable", kind="cancel"):
        _, tag = split(st.tag)
        if st.get("type") in ("error", "result"):
            return
        self.send("<%s type='error' id=%s to=%s from=%s><error type='%s'><%s xmlns='%s'/></error></%s>" % (
            tag, a(st.get("id")), a(self.full), a(st.get("to") or self.store.domain), kind, cond, STANZAS, tag))

    def iq(self, iq):
        s = self.store
        child = next(iter(iq), None)
        ns, tag = split(child.tag) if child is not None else ("", "")
        to = iq.get("to")
        if ns == BIND and iq.get("type") == "set":
            return self.bind(iq, child)
        if self.full is None:
            return self.error(iq, "not-authorized")
        if iq.find(".//{%s}inbox" % INBOX) is not None and iq.get("type") == "set":
            return self.inbox(iq, iq.find(".//{%s}inbox" % INBOX))
        if to and bare(to) in s.rooms or to == s.muc_host:
            return self.room_iq(iq, child, ns, bare(to))
        if to and bare(to) not in ("", s.domain, self.jid):
            iq.set("from", self.full)
            if "/" in to and self.hub.deliver(to, ser(iq)):
                return
            return self.error(iq)
        kind = iq.get("type")
        if kind in ("result", "error"):
            return
        if ns == "urn:ietf:params:xml:ns:xmpp-session" or (ns == "urn:xmpp:ping" and kind == "get"):
            return self.reply(iq)
        if ns == ROSTER:
            return self.roster_iq(iq, child)
        if ns == CARBONS:
            self.carbons = tag == "enable"
            return self.reply(iq)
        if ns in MAM and tag == "prefs":
            return self.reply(iq, "<prefs xmlns='%s' default='always'><always/><never/></prefs>" % ns)
        if ns in MAM and tag == "query" and kind == "set":
            return self.mam(iq, child, ns, None)
        if ns == DISCO_INFO:
            if bare(to) == self.jid:
                return self.reply(iq, "<query xmlns='%s'><identity category='account' type='registered'/>%s"
                                      "</query>" % (DISCO_INFO, features(DISCO_INFO, *MAM)))
            return self.reply(iq, "<query xmlns='%s'><identity category='server' type='im' name='stub'/>%s"
                                  "</query>" % (DISCO_INFO, features(DISCO_INFO, DISCO_ITEMS, CARBONS, ROSTER,
                                                                     "urn:xmpp:ping", INBOX, MUCLIGHT)))
        if ns == DISCO_ITEMS:
            return self.reply(iq, "<query xmlns='%s'><item jid='%s' name='MUC Light'/></query>" % (
                DISCO_ITEMS, s.muc_host))
        self.error(iq)

    def bind(self, iq, child):
        res = (child.findtext("{%s}resource" % BIND) or "").strip() or "stub-" + secrets.token_hex(4)
        full = "%s/%s" % (self.jid, res)
        for old in self.hub.of(full):
            if old.full == full:
                old.send("<stream:error><conflict xmlns='urn:ietf:params:xml:ns:xmpp-streams'/></stream:error>")
                old.close()
                self.hub.sessions[self.jid].discard(old)
        self.full = full
        self.hub.sessions.setdefault(self.jid, set()).add(self)
        self.send("<iq type='result' id=%s><bind xmlns='%s'><jid>%s</jid></bind></iq>" % (
            a(iq.get("id")), BIND, escape(full)))

    # ----- roster and presence -----

    def roster_items(self):
        s = self.store
        items = []
        for jid, sub in sorted(s.roster.get(self.uid, {}).items()):
            other = s.uid_of_jid(jid)
            name = s.name(s.users[other]["person"]) if other else jid
            items.append("<item jid=%s name=%s subscription='%s'/>" % (a(jid), a(name), sub))
        for room, r in sorted(s.rooms.items()):
            if self.uid in r["members"]:
                items.append("<item jid=%s name=%s subscription='to'><group>%s</group></item>" % (
                    a(room), a(r["name"]), MUCLIGHT))
        return "".join(items)

    def roster_iq(self, iq, query):
        if iq.get("type") == "get":
            return self.reply(iq, "<query xmlns='%s'>%s</query>" % (ROSTER, self.roster_items()), self.jid)
        item = query.find("{%s}item" % ROSTER)
        other = self.store.uid_of_jid(bare(item.get("jid"))) if item is not None else None
        if not other or other == self.uid:
            return self.error(iq, "item-not-found")
        self.set_contact(other, item.get("subscription") == "remove")
        self.reply(iq, frm=self.jid)

    def set_contact(self, other, remove):
        """Contacts are mutual here: adding someone adds you to their roster too, both "both"."""
        s = self.store
        jid = s.jid(other)
        for owner, peer in ((self.uid, other), (other, self.uid)):
            entries = s.roster.setdefault(owner, {})
            if remove:
                entries.pop(s.jid(peer), None)
            else:
                entries[s.jid(peer)] = "both"
            name = s.name(s.users[peer]["person"])
            push = "<item jid=%s name=%s subscription='%s'/>" % (a(s.jid(peer)), a(name),
                                                                 "remove" if remove else "both")
            for sess in self.hub.of(s.jid(owner)):
                sess.send("<iq type='set' id='push%s' to=%s><query xmlns='%s'>%s</query></iq>" % (
                    secrets.token_hex(4), a(sess.full), ROSTER, push))
        if not remove:
            for sess in self.hub.of(jid):
                if sess.available:
                    self.send("<presence from=%s to=%s/>" % (a(sess.full), a(self.full)))

    def contacts(self):
        return [j for j, sub in self.store.roster.get(self.uid, {}).items() if sub == "both"]

    def broadcast_presence(self, text_for_peer):
        for jid in self.contacts() + [self.jid]:
            for sess in self.hub.of(jid):
                if sess is not self and sess.available:
                    sess.send(text_for_peer.replace("<presence ", "<presence to=%s " % a(sess.full), 1))

    def presence(self, el):
        s = self.store
        kind, to = el.get("type"), el.get("to")
        if to:
            target = bare(to)
            other = s.uid_of_jid(target)
            if kind in ("subscribe", "subscribed") and other and other != self.uid:
                # Subscriptions are approved at once: both rosters get each other as "both".
                self.set_contact(other, False)
                self.send("<presence from=%s to=%s type='subscribed'/>" % (a(target), a(self.jid)))
            return
        el.set("from", self.full)
        el.attrib.pop("to", None)
        first = not self.available
        self.available = kind != "unavailable"
        self.broadcast_presence(ser(el))
        if first and self.available:
            for jid in self.contacts():
                for sess in self.hub.of(jid):
                    if sess.available:
                        self.send("<presence from=%s to=%s/>" % (a(sess.full), a(self.full)))

    # ----- messages -----

    def addressed(self, el, entry=None):
        """A copy of a routed message addressed to this session, with the archive's stanza-id."""
        out = ET.fromstring(ET.tostring(el))
        out.set("to", self.full)
        if entry:
            ET.SubElement(out, "{urn:xmpp:sid:0}stanza-id", {"id": entry["id"], "by": entry["room"] or self.jid})
        return ser(out)

    def message(self, el):
        s = self.store
        to = el.get("to") or ""
        target = bare(to)
        el.set("from", self.full)
        if target in s.rooms:
            return self.room_message(el, target)
        other = s.uid_of_jid(target)
        if not other:
            return self.error(el)
        archived = el.find("{%s}body" % CLIENT) is not None or el.find("{%s}displayed" % MARKERS) is not None
        entry = None
        if archived:
            stored = ET.fromstring(ET.tostring(el))
            stored.set("to", target if "/" not in to else to)
            entry = s.archive_message(stored)
        delivered = False
        targets = [x for x in self.hub.of(target) if x.full == to] or self.hub.of(target)
        for sess in targets:
            sess.send(sess.addressed(el, entry))
            delivered = True
        private = el.find("{%s}private" % CARBONS) is not None
        if el.get("type", "normal") == "chat" and not private:
            for sess in self.hub.of(self.jid):
                if sess is not self and sess.carbons:
                    sess.send(carbon("sent", self.jid, sess.full, el))
            if "/" in to:
                for sess in self.hub.of(target):
                    if sess.full != to and sess.carbons:
                        sess.send(carbon("received", target, sess.full, el))
        return delivered

    def room_message(self, el, room):
        s = self.store
        if self.uid not in s.rooms[room]["members"]:
            return self.error(el, "forbidden", "auth")
        out = ET.fromstring(ET.tostring(el))
        out.set("from", "%s/%s" % (room, self.jid))
        out.set("to", room)
        out.set("type", "groupchat")
        entry = None
        if out.find("{%s}body" % CLIENT) is not None or out.find("{%s}displayed" % MARKERS) is not None:
            entry = s.archive_message(out)
        for member in s.member_jids(room):
            for sess in self.hub.of(member):
                sess.send(sess.addressed(out, entry))

    # ----- MUC Light rooms -----

    def room_iq(self, iq, child, ns, room):
        s = self.store
        kind = iq.get("type")
        if room == s.muc_host:
            if ns == DISCO_INFO:
                return self.reply(iq, "<query xmlns='%s'><identity category='conference' type='text' "
                                      "name='MUC Light'/>%s</query>" % (DISCO_INFO, features(MUCLIGHT, *MAM)))
            if ns == DISCO_ITEMS:
                mine = [(j, r) for j, r in sorted(s.rooms.items()) if self.uid in r["members"]]
                return self.reply(iq, "<query xmlns='%s'>%s</query>" % (DISCO_ITEMS, "".join(
                    "<item jid=%s name=%s version='%d'/>" % (a(j), a(r["name"]), r["version"]) for j, r in mine)))
            return self.error(iq)
        r = s.rooms[room]
        member = self.uid in r["members"]
        if ns == DISCO_INFO:
            return self.reply(iq, "<query xmlns='%s'><identity category='conference' type='text' name=%s/>%s"
                                  "</query>" % (DISCO_INFO, a(r["name"]), features(MUCLIGHT, *MAM)))
        if not member:
            return self.error(iq, "forbidden", "auth")
        if ns in MAM and split(child.tag)[1] == "query" and kind == "set":
            return self.mam(iq, child, ns, room)
        users = "".join("<user affiliation='%s'>%s</user>" % (
            "owner" if u == r["owner"] else "member", escape(s.jid(u))) for u in sorted(r["members"]))
        config = "<roomname>%s</roomname><subject>%s</subject>" % (escape(r["name"]), escape(r.get("subject", "")))
        version = "<version>%d</version>" % r["version"]
        if kind == "get" and ns == MUCLIGHT + "#info":
            return self.reply(iq, "<query xmlns='%s#info'>%s<configuration>%s</configuration><occupants>%s"
                                  "</occupants></query>" % (MUCLIGHT, version, config, users))
        # Membership changes go through REST (chat/{jid}/join|leave), not through the room.
        self.error(iq, "not-allowed")

    # ----- MAM -----

    def mam(self, iq, query, ns, room):
        s = self.store
        fields = {f.get("var"): f.findtext("{%s}value" % DATA) for f in query.iter("{%s}field" % DATA)}
        rsm = query.find("{%s}set" % RSM)
        limit = int(rsm.findtext("{%s}max" % RSM) or 50) if rsm is not None else 50
        before = rsm.find("{%s}before" % RSM) if rsm is not None else None
        after = rsm.findtext("{%s}after" % RSM) if rsm is not None else None
        peer = bare(fields.get("with"))
        frm = room or self.jid  # the archive the IQ was sent to answers, even for a room's history
        if room is None and peer in s.rooms:
            if self.uid not in s.rooms[peer]["members"]:
                return self.error(iq, "forbidden", "auth")
            room = peer
        if room:
            items = [e for e in s.archive if e["room"] == room]
        else:
            items = [e for e in s.archive if e["room"] is None and self.jid in e["parties"]
                     and (not peer or peer in e["parties"])]
        ids = [e["id"] for e in items]
        if after:
            items = items[ids.index(after) + 1:] if after in ids else []
            page, complete = items[:limit], len(items) <= limit
        elif before is not None:
            if before.text and before.text.strip():
                items = items[:ids.index(before.text.strip())] if before.text.strip() in ids else []
            page, complete = items[-limit:] if limit else [], len(items) <= limit
        else:
            page, complete = items[:limit], len(items) <= limit
        qid = query.get("queryid")
        for e in page:
            self.send("<message to=%s from=%s id='%s'><result xmlns='%s'%s id='%s'>%s</result></message>" % (
                a(self.full), a(frm), secrets.token_hex(6), ns, " queryid=%s" % a(qid) if qid else "", e["id"],
                forwarded(e)))
        rsm_out = "<set xmlns='%s'>%s<count>%d</count></set>" % (
            RSM, "<first index='0'>%s</first><last>%s</last>" % (page[0]["id"], page[-1]["id"]) if page else "",
            len(ids))
        self.reply(iq, "<fin xmlns='%s' complete='%s'>%s</fin>" % (ns, "true" if complete else "false", rsm_out),
                   frm)

    # ----- mod_inbox -----

    def inbox(self, iq, inbox):
        s = self.store
        fields = {f.get("var"): f.findtext("{%s}value" % DATA) for f in inbox.iter("{%s}field" % DATA)}
        boxes = [(conv, b) for conv, b in s.inbox.get(self.jid, {}).items() if b["last"] is not None]
        if (fields.get("hidden_read") or "").lower() == "true":
            boxes = [(c, b) for c, b in boxes if b["unread"] > 0]
        boxes.sort(key=lambda cb: cb[1]["last"]["at"], reverse=(fields.get("order") or "desc") == "desc")
        qid = inbox.get("queryid")
        for conv, b in boxes:
            self.send("<message from=%s to=%s id='%s'><result xmlns='%s' unread='%d'%s>%s</result></message>" % (
                a(self.jid), a(self.full), secrets.token_hex(6), INBOX, b["unread"],
                " queryid=%s" % a(qid) if qid else "", forwarded(b["last"])))
        self.reply(iq, "<fin xmlns='%s'><count>%d</count><unread-messages>%d</unread-messages>"
                       "<active-conversations>%d</active-conversations></fin>" % (
                           INBOX, len(boxes), sum(b["unread"] for _, b in boxes),
                           sum(1 for _, b in boxes if b["unread"])), self.jid)


def features(*names):
    return "".join("<feature var='%s'/>" % n for n in names)


def carbon(kind, frm, to, el):
    return "<message from=%s to=%s type='chat'><%s xmlns='%s'><forwarded xmlns='%s'>%s</forwarded></%s></message>" % (
        a(frm), a(to), kind, CARBONS, FORWARD, ser(el, FORWARD), kind)


async def serve(store, port):
    loop = asyncio.get_running_loop()
    hub = Hub(store, loop)
    return await loop.create_server(lambda: Session(hub), "127.0.0.1", port)
