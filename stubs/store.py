# Stands in for the back end's database: the in-memory school world (users, persons, lessons,
# marks, posts, chats, ...) seeded from stubs/seed.json, plus the figures computed from it
# (averages, ranks, rewards) that several REST answers share.
import json
import secrets
import struct
import threading
import xml.etree.ElementTree as ET
import zlib
from datetime import datetime, time, timedelta, timezone
from urllib.parse import quote

TZ = timezone(timedelta(hours=3))
LOCK = threading.RLock()
_local = threading.local()
PALETTE = ["#F2994A", "#6FCF97", "#56CCF2", "#BB6BD9", "#EB5757", "#2D9CDB", "#F2C94C"]


# ---------- wire formats ----------

def now():
    return datetime.now(TZ).replace(microsecond=0)


def odt(dt):
    return dt.astimezone(TZ).isoformat(timespec="seconds") if dt else None


def ldt(dt):
    return dt.replace(tzinfo=None).isoformat(timespec="seconds") if dt else None


def ld(d):
    return d.isoformat() if d else None


def set_base(base):
    _local.base = base


def url(path):
    """Absolute URL on this server for the host the client used."""
    return getattr(_local, "base", "http://127.0.0.1:8080") + quote(path, safe="/?=&%:@,+")


def host():
    return url("").split("//", 1)[1].rsplit(":", 1)[0]


def meta(restricted=False):
    return {"isRestricted": restricted}


def mood(value):
    try:
        v = int(value)
    except (TypeError, ValueError):
        return "NotSet"
    return "Good" if v >= 4 else "Average" if v == 3 else "Bad"


def png(name):
    """A tiny solid 8x8 PNG whose colour comes from the name."""
    c = zlib.crc32(name.encode())
    rgb = bytes(((c >> 16) & 255, (c >> 8) & 255, c & 255))
    raw = b"".join(b"\x00" + rgb * 8 for _ in range(8))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 8, 8, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def message_el(frm, to, kind, body, msg_id=None):
    el = ET.Element("{jabber:client}message", {"from": frm, "to": to, "type": kind,
                                                "id": msg_id or secrets.token_hex(6)})
    ET.SubElement(el, "{jabber:client}body").text = body
    return el


# ---------- the store ----------

class Store:
    def __init__(self, seed_path, xmpp_port):
        self.seed_path = seed_path
        self.xmpp_port = xmpp_port
        self.hub = None          # the XMPP side, told about room membership changes made over REST
        self.maintenance = False  # set by /__test/maintenance: /mobile/ calls answer 503
        self.reset()

    def new_id(self):
        self._next += 1
        return self._next

    def token(self):
        return secrets.token_hex(16)

    def reset(self):
        # Sessions outlive a reset (/__test/reset), so a logged-in app keeps working with the fresh state.
        chat_tokens = {uid: u["chatToken"] for uid, u in getattr(self, "users", {}).items()}
        with open(self.seed_path, encoding="utf-8") as f:
            s = json.load(f)
        self.seed = s
        self._next = 500000
        self.today = now().date()
        self.monday = self.today - timedelta(days=self.today.weekday())
        self.domain = s["domain"]
        self.muc_host = "muclight." + self.domain
        self.client = s["client"]
        self.school = s["school"]
        self.groups = {g["id"]: g for g in s["groups"]}
        self.subjects = {x["id"]: x for x in s["subjects"]}
        self.mark_types = s["markTypes"]
        def dated(periods):
            return [dict(p, start=self.monday + timedelta(weeks=p["fromWeek"]),
                         finish=self.monday + timedelta(weeks=p["toWeek"], days=6)) for p in periods]
        self.periods = dated(s["periods"])
        # the study year before: its groups (pupils named in the group) and periods, apart from the current ones
        past = s.get("pastStudyYear", {})
        self.past_groups = {g["id"]: g for g in past.get("groups", [])}
        self.past_periods = dated(past.get("periods", []))
        self.persons = {}
        for p in s["persons"]:
            p = dict(p, children=p.get("children", []), userId=None)
            self.persons[p["id"]] = p
        self.users = {}
        for u in s["users"]:
            u = dict(u, state=u.get("state", "Active"), culture="ru-RU", pushTokens={}, activationToken=None,
                     pushSettings={t["pushType"]: True for t in s["pushTypes"]}, chatToken=None,
                     avatarUrl=None, subscription={"status": "NotActive", "autoRenew": True, "codes": []},
                     seen=set())
            u["subscription"]["codes"] = [dict(c) for c in s.get("groupCodes", []) if c["user"] == u["id"]]
            self.users[u["id"]] = u
            self.persons[u["person"]]["userId"] = u["id"]
        for uid, tok in chat_tokens.items():
            if uid in self.users:
                self.users[uid]["chatToken"] = tok
        self.access = getattr(self, "access", {})      # token -> (userId, expiresAt)
        self.refresh = getattr(self, "refresh", {})    # token -> (userId, scope)
        self.tasks = {}       # taskId -> {kind, state, result, ...}
        self.esia_task_lifetime = 300  # seconds an ESIA task may stay pending; /__test/esia-task-lifetime
        self.files = {}       # fileKey -> (bytes, contentType, name)
        self.telemetry = []
        self._build_lessons(s)
        self.homework_done = {}   # (personId, lessonId) -> (bool, datetime)
        self.lesson_files = {}    # fileId -> {personId, lessonId, name, extension}
        self._build_marks(s)
        self.posts = {p["id"]: dict(p, likes=dict(p.get("likes", {})), readBy=set(p.get("readBy", [])))
                      for p in s["posts"]}
        for p in self.posts.values():
            p["createdAt"] = now() - timedelta(hours=p.pop("hoursAgo"))
            p["likes"] = {int(k): v for k, v in p["likes"].items()}
        self.comments = {}
        for c in s["comments"]:
            c = dict(c, createdAt=now() - timedelta(minutes=c.pop("minutesAgo")), deleted=False)
            self.comments[c["id"]] = c
        self.clubs = {c["id"]: dict(c, members=set(c.get("members", [])), declined=set()) for c in s["clubs"]}
        self.autosub = {}        # userId -> {"types": [...], "closed": bool}
        self.high_fives = [{"id": self.new_id(), "from": a, "to": b, "renewal": bool(r),
                            "at": now() - timedelta(days=d)} for a, b, d, r in s["highFives"]]
        self.gift_types = {g["id"]: g for g in s["giftTypes"]}
        self.gifts = []
        for g in s["gifts"]:
            self.gifts.append(dict(g, id=self.new_id(), at=now() - timedelta(days=g.pop("daysAgo")),
                                   paid=True, newFor={g["to"]}))
        self.reward_defs = s["rewards"]
        self.bind_codes = {}
        self.zones = {z["id"]: dict(z) for z in s["zones"]}
        self.locations = {}
        for pid, pts in s["locations"].items():
            self.locations[int(pid)] = [dict(lat=p[1], lon=p[2], battery=p[3], geo=True,
                                             at=now() - timedelta(minutes=p[0])) for p in pts]
        self.bound_devices = set(s.get("boundDevices", []))
        self.regions = s["esia"]["regions"]
        self.esia_accounts = [dict(a, linked=list(a["linked"])) for a in s["esia"]["accounts"]]
        self.esia_tickets = {}
        self.heroes_votes = {}   # voterPersonId -> heroPersonId
        self.heroes_tokens = {}  # token -> (userId, personId)
        # chat: rooms, personal rosters, archive and inbox shared with the XMPP side
        self.rooms = {}
        for r in s["rooms"]:
            self.rooms[r["id"] + "@" + self.muc_host] = dict(r, members=set(r["members"]), version=1)
        self.roster = {uid: {self.jid(p): "both" for p in peers} for uid, peers in
                       ((int(k), v) for k, v in s["roster"].items())}
        self.archive = []        # [{id, at, room, parties, sender, el}] oldest first
        self.inbox = {}          # ownerBareJid -> {convJid: {"unread": n, "last": archiveEntry}}
        self.uploads = {}        # containerId -> {files:[...]}
        self.upload_tasks = {}   # taskId -> containerId
        for m in s["messages"]:
            sender = self.jid(m["from"])
            at = now() - timedelta(minutes=m["minutesAgo"])
            if "room" in m:
                room = m["room"] + "@" + self.muc_host
                el = message_el(room + "/" + sender, room, "groupchat", m["text"])
            else:
                el = message_el(sender, self.jid(m["to"]), "chat", m["text"])
            entry = self.archive_message(el, at)
            if m.get("read"):
                for owner in entry["parties"]:
                    self.mark_read(owner, entry["room"] or (entry["sender"] if owner != entry["sender"] else None))
        self.archive.sort(key=lambda e: e["at"])

    # ----- lessons -----

    def _build_lessons(self, s):
        self.lessons = {}
        first = min(p["fromWeek"] for p in s["periods"])
        last = max(p["toWeek"] for p in s["periods"])
        bells = s["bells"]
        for gid, days in s["timetable"].items():
            gid = int(gid)
            special = {(x["day"], x["number"]): x for x in s["weekLessons"].get(str(gid), [])}
            for week in range(first, last + 1):
                for day, subjects in enumerate(days):
                    d = self.monday + timedelta(weeks=week, days=day)
                    for i, sid in enumerate(subjects):
                        n = i + 1
                        lid = 100000 + (week - first) * 1000 + (gid % 10) * 100 + day * 10 + n
                        x = special.get((day, n), {}) if week == 0 else {}
                        start, end = (time.fromisoformat(t) for t in bells[i])
                        self.lessons[lid] = {
                            "id": lid, "groupId": gid, "subjectId": sid, "date": d, "number": n,
                            "start": datetime.combine(d, start, TZ), "end": datetime.combine(d, end, TZ),
                            "place": x.get("place", "Каб. %d" % (200 + sid % 100)),
                            "theme": x.get("theme", "Урок %d" % ((week - first) * 2 + n)),
                            "teacher": self.subjects[sid]["teacher"], "canceled": x.get("canceled", False),
                            "homework": x.get("homework"), "attachRequired": x.get("attachRequired", False),
                            "files": x.get("files", []), "work": x.get("work"), "comment": x.get("comment")}

    def lessons_of(self, gid, first=None, last=None, subject=None):
        out = [l for l in self.lessons.values() if l["groupId"] == gid
               and (first is None or l["date"] >= first) and (last is None or l["date"] <= last)
               and (subject is None or l["subjectId"] == subject)]
        return sorted(out, key=lambda l: (l["date"], l["number"]))

    def week_range(self):
        return (min(p["start"] for p in self.periods), max(p["finish"] for p in self.periods))

    # ----- marks -----

    def _build_marks(self, s):
        self.marks = {}
        cur = self.current_period()
        for pid, subjects in s["marks"].items():
            pid = int(pid)
            gid = self.persons[pid]["group"]
            for sid, values in subjects.items():
                values = values.split()
                past = [l for l in self.lessons_of(gid, cur["start"], self.today, int(sid))]
                past = past[-len(values):] if len(past) >= len(values) else past
                for i, v in enumerate(values):
                    lesson = past[i % len(past)] if past else None
                    self.add_mark(pid, int(sid), v, lesson, lesson["work"] if lesson and lesson["work"] else
                                  "LessonAnswer", read=not lesson or lesson["date"] < self.monday)
        for pid, periods in s.get("pastStudyYear", {}).get("marks", {}).items():
            for per, subjects in periods.items():
                period = self.period(int(per))
                for sid, values in subjects.items():
                    for i, v in enumerate(values.split()):
                        at = datetime.combine(period["start"] + timedelta(weeks=i + 1), time(10), TZ)
                        self.add_mark(int(pid), int(sid), v, None, at=at, read=True, period=period)
        self.final_marks = []
        for pid, periods in s["finalMarks"].items():
            for per, subjects in periods.items():
                for sid, v in subjects.items():
                    self.final_marks.append({"personId": int(pid), "periodId": int(per),
                                             "subjectId": int(sid), "value": v})

    def add_mark(self, pid, sid, value, lesson, work="LessonAnswer", read=False, at=None, period=None):
        at = at or (min(lesson["end"], now()) if lesson else now())  # a lesson later today is marked as of now
        mid = self.new_id()
        period = period or self.period_of(lesson["date"] if lesson else self.today)
        readers = set()
        if read:
            readers = {self.persons[pid]["userId"]} | {p["userId"] for p in self.persons.values()
                                                       if pid in p["children"]}
        self.marks[mid] = {"id": mid, "personId": pid, "subjectId": sid, "value": str(value),
                           "lessonId": lesson["id"] if lesson else None, "periodId": period["id"],
                           "workType": work, "createdAt": at, "readBy": readers - {None}}
        return self.marks[mid]

    def marks_of(self, pid, subject=None, period=None):
        """Marks of a person in a period, or without a period in the current study year."""
        this_year = {p["id"] for p in self.periods}
        out = [m for m in self.marks.values() if m["personId"] == pid and (subject is None or m["subjectId"] == subject)
               and (m["periodId"] == period if period is not None else m["periodId"] in this_year)]
        return sorted(out, key=lambda m: (m["createdAt"], m["id"]))

    @staticmethod
    def average(marks):
        nums = [int(m["value"]) for m in marks if m["value"].isdigit()]
        return round(sum(nums) / len(nums), 2) if nums else None

    def students(self, gid):
        if gid in self.past_groups:
            return sorted(self.past_groups[gid]["pupils"])
        return sorted(p["id"] for p in self.persons.values() if p.get("group") == gid)

    def parallel_students(self, gid):
        if gid in self.past_groups:
            par = self.past_groups[gid]["parallel"]
            return sorted(p for g in self.past_groups.values() if g["parallel"] == par for p in g["pupils"])
        par = self.groups[gid]["parallel"]
        return sorted(p["id"] for p in self.persons.values()
                      if p.get("group") and self.groups[p["group"]]["parallel"] == par)

    def ranking(self, pids, subject=None, period=None):
        """[(personId, average)] best first; persons without marks last."""
        avgs = [(pid, self.average(self.marks_of(pid, subject, period))) for pid in pids]
        return sorted(avgs, key=lambda x: (x[1] is None, -(x[1] or 0), x[0]))

    def place(self, pid, pids, subject=None, period=None):
        for i, (p, avg) in enumerate(self.ranking(pids, subject, period)):
            if p == pid:
                return i + 1 if avg is not None else None
        return None

    def group_average(self, gid, subject=None, period=None):
        ms = [m for pid in self.students(gid) for m in self.marks_of(pid, subject, period)]
        return self.average(ms)

    def rewards_of(self, pid):
        """Rewards earned from the marks of the current period: [(rewardDef, subjectId or None)]."""
        out = []
        per = self.current_period()["id"]
        gid = self.persons[pid].get("group")
        for d in self.reward_defs:
            if d["kind"] == "fivesInARow":
                for sid in sorted(self.subjects):
                    last = [m["value"] for m in self.marks_of(pid, sid, per)][-3:]
                    if last == ["5", "5", "5"]:
                        out.append((d, sid))
            elif d["kind"] == "groupLeader" and gid and self.place(pid, self.students(gid), None, per) == 1:
                out.append((d, None))
        return out

    # ----- periods -----

    def period_of(self, d):
        for p in self.periods:
            if p["start"] <= d <= p["finish"]:
                return p
        return self.periods[-1] if d > self.periods[-1]["finish"] else self.periods[0]

    def current_period(self):
        return self.period_of(self.today)

    def period(self, pid):
        return next((p for p in self.periods + self.past_periods if p["id"] == pid), None)

    def group(self, gid):
        """A group of the current study year or of the one before."""
        return self.groups.get(gid) or self.past_groups.get(gid)

    def periods_of(self, gid):
        """The periods of the study year a group belongs to."""
        return self.past_periods if gid in self.past_groups else self.periods

    def past_groups_of(self, pid):
        return [g for g in self.past_groups.values() if pid in g["pupils"]]

    # ----- people -----

    def name(self, pid, short=False):
        p = self.persons[pid]
        return (p["firstName"] + " " + p["lastName"]) if short else \
            " ".join(x for x in (p["lastName"], p["firstName"], p.get("middleName")) if x)

    def avatar(self, pid):
        u = self.persons[pid].get("userId")
        if u and self.users[u]["avatarUrl"]:
            return url(self.users[u]["avatarUrl"])
        return url("/static/img/avatar-%d.png" % pid)

    def color(self, n):
        return PALETTE[n % len(PALETTE)]

    def context_persons(self, uid):
        """Persons a user may act for: their children, or themselves when a pupil."""
        p = self.persons[self.users[uid]["person"]]
        return list(p["children"]) if p["children"] else ([p["id"]] if p.get("group") else [])

    def jid(self, uid):
        return "user%d@%s" % (uid, self.domain)

    def uid_of_jid(self, jid):
        local = jid.split("@")[0]
        if jid.split("/")[0].endswith("@" + self.domain) and local.startswith("user") and local[4:].isdigit():
            uid = int(local[4:])
            return uid if uid in self.users else None
        return None

    # ----- tokens -----

    def issue_tokens(self, uid, scope=None, days=30):
        acc, ref = self.token(), self.token()
        exp = now() + timedelta(days=days)
        self.access[acc] = (uid, exp)
        self.refresh[ref] = (uid, scope)
        return acc, ref, exp

    def user_by_token(self, token):
        entry = self.access.get(token or "")
        if entry and entry[1] > now():
            return entry[0]
        return None

    def chat_token(self, uid):
        u = self.users[uid]
        if not u["chatToken"]:
            u["chatToken"] = self.token()
        return u["chatToken"]

    def heroes_token(self, uid, pid):
        for tok, who in self.heroes_tokens.items():
            if who == (uid, pid):
                return tok
        tok = self.token()
        self.heroes_tokens[tok] = (uid, pid)
        return tok

    # ----- chat archive and inbox (shared by the XMPP side) -----

    def archive_message(self, el, at=None):
        """Stores a routed message (1:1 or room) and updates the inbox of every party."""
        at = at or now()
        frm, to = el.get("from").split("/")[0], el.get("to").split("/")[0]
        room = frm if frm in self.rooms else to if to in self.rooms else None
        sender = el.get("from").split("/", 1)[1] if room and "/" in el.get("from") else frm
        entry = {"id": "%d%s" % (int(at.timestamp() * 1000), secrets.token_hex(3)), "at": at, "room": room,
                 "parties": set(self.member_jids(room)) if room else {frm, to}, "el": el,
                 "sender": sender}
        self.archive.append(entry)
        body = el.find("{jabber:client}body")
        marker = el.find("{urn:xmpp:chat-markers:0}displayed") is not None
        for owner in entry["parties"]:
            conv = room or (to if owner == frm else frm)
            box = self.inbox.setdefault(owner, {}).setdefault(conv, {"unread": 0, "last": None})
            if owner == sender:
                box["unread"] = 0
            elif body is not None and body.text and not marker:
                box["unread"] += 1
            if not marker:
                box["last"] = entry
        return entry

    def member_jids(self, room):
        return [self.jid(u) for u in sorted(self.rooms[room]["members"])]

    def mark_read(self, owner, conv):
        box = self.inbox.get(owner, {}).get(conv)
        if box:
            box["unread"] = 0

    def log(self, kind, uid, payload):
        self.telemetry.append({"kind": kind, "userId": uid, "payload": payload, "at": odt(now())})

    def new_task(self, kind, state=3, result=None, delay=0, lifetime=None):
        tid = self.token()[:12]
        self.tasks[tid] = {"kind": kind, "state": state, "result": result or {},
                           "readyAt": now() + timedelta(seconds=delay),
                           "expiresAt": now() + timedelta(seconds=lifetime) if lifetime is not None else None}
        return tid

    def task_state(self, tid):
        t = self.tasks.get(tid)
        if not t:
            return 0
        if t["state"] in (1, 2) and t.get("expiresAt") and now() >= t["expiresAt"]:
            t["state"] = 5
        if t["state"] == 2 and now() >= t["readyAt"]:
            t["state"] = 3
        return t["state"]
