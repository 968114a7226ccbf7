# Stands in for the REST back end behind ru.jaltatec.app.core.networking.DnevnikApi (/mobile/v9.1/...):
# the route table, the auth and ownership checks, and the JSON shapes shared by several answers.
# The handlers themselves live in api_*.py; every answer is computed from the Store.
import re
from datetime import datetime, time, timedelta

from store import TZ, LOCK, now, odt, ld, url, meta, mood

V = "/mobile/v9.1"
ROUTES = []


class ApiError(Exception):
    def __init__(self, status, description, kind="Error", code=None):
        super().__init__(description)
        self.status, self.body = status, {"type": kind, "description": description}
        if code:
            self.body["errorCode"] = code


class Raw:
    """A non-JSON answer: HTML page, image, file."""
    def __init__(self, body, ctype="text/html; charset=utf-8", status=200, headers=None):
        self.body = body.encode() if isinstance(body, str) else body
        self.ctype, self.status, self.headers = ctype, status, headers or {}


def route(method, pattern, auth=True, base=True):
    """base: the answer class extends BaseResponse, so it carries mobileSubscriptionStatus."""
    rx = re.compile("^" + re.sub(r"\{(\w+)\}", r"(?P<\1>[^/]+)", pattern) + "/?$")

    def deco(fn):
        ROUTES.append((method, rx, fn, auth, base))
        return fn
    return deco


class Request:
    def __init__(self, store, method, path, query, headers, body, files, params):
        self.store, self.method, self.path, self.query = store, method, path, query
        self.headers, self.body, self.files = headers, body or {}, files or []
        self.p = {k: int(v) if v.lstrip("-").isdigit() else v for k, v in params.items()}
        self.uid = None

    @property
    def user(self):
        return self.store.users[self.uid]

    def q(self, name, default=""):
        return self.query.get(name, default)

    def need(self, *keys):
        for k in keys:
            if self.body.get(k) is None:
                raise ApiError(400, "Не заполнено поле %s" % k)
        return [self.body[k] for k in keys]

    # ownership checks: ids in the path must belong to the caller
    def own_user(self, uid):
        if uid != self.uid:
            raise ApiError(403, "Нет доступа к пользователю %s" % uid)

    def person(self, pid):
        s = self.store
        me = s.users[self.uid]["person"]
        if pid not in s.persons or (pid != me and pid not in s.persons[me]["children"]):
            raise ApiError(403, "Нет доступа к персоне %s" % pid)
        return s.persons[pid]

    def pupil(self, pid, gid=None, school=None):
        p = self.person(pid)
        past = [g["id"] for g in self.store.past_groups_of(pid)]
        if not p.get("group") or (gid is not None and p["group"] != gid and gid not in past) or \
                (school is not None and school != self.store.school["id"]):
            raise ApiError(403, "Персона %s не состоит в группе %s" % (pid, gid))
        return p


def dispatch(store, method, path, query, headers, body, files):
    """-> (status, payload, base) where payload is a dict or Raw."""
    for m, rx, fn, auth, base in ROUTES:
        match = rx.match(path)
        if m != method or not match:
            continue
        req = Request(store, method, path, query, headers, body, files, match.groupdict())
        with LOCK:
            if auth:
                req.uid = store.user_by_token(headers.get("access-token", "").strip())
                if req.uid is None:
                    raise ApiError(401, "Требуется авторизация", "authorizationFailed")
            out = fn(req)
        status = 200
        if isinstance(out, tuple):
            status, out = out
        if base and isinstance(out, dict):
            out.setdefault("mobileSubscriptionStatus", subscription_status(store, req.uid))
        return status, out
    raise ApiError(404, "Нет такого метода: %s %s" % (method, path))


def subscription_status(store, uid):
    # The stand-in never sells Pro: whatever happens the status stays unpaid.
    return store.users[uid]["subscription"]["status"] if uid else "NotSet"


# ---------- shapes shared by several answers ----------

def pupil_ids(r):
    """(store, personId, groupId) of a /persons/{personId}/groups/{groupId}/... call, checked."""
    pid, gid = r.p["personId"], r.p["groupId"]
    r.pupil(pid, gid)
    return r.store, pid, gid


def placed(place):
    return {"place": place, "metadata": meta()}


def img(name):
    return url("/static/img/%s.png" % name)


def avg_mood(avg):
    return "NotSet" if avg is None else "Good" if avg >= 4.5 else "Average" if avg >= 3.5 else "Bad"


def fmt_avg(avg):
    return ("%.2f" % avg).rstrip("0").rstrip(".") if avg is not None else None


def trend(now_avg, before_avg):
    if now_avg is None or before_avg is None or now_avg == before_avg:
        return "Equal"
    return "Up" if now_avg > before_avg else "Down"


def change(avg, before, **extra):
    """{value, trend} (and extra) of an average against its value a week ago; None without both."""
    if avg is None or before is None:
        return None
    return dict({"value": fmt_avg(abs(avg - before)) if avg and before else None, "trend": trend(avg, before)}, **extra)


def avg_change(s, pid, sid=None, per=None, work=None):
    """(current average, average a week ago) from the marks' dates; of one work type's marks when given."""
    ms = [m for m in s.marks_of(pid, sid, per) if work in (None, m["workType"])]
    week_ago = s.today - timedelta(days=7)
    return s.average(ms), s.average([m for m in ms if m["createdAt"].date() <= week_ago])


def subject_json(s, sid, pid=None, per=None):
    x = s.subjects[sid]
    avg = s.average(s.marks_of(pid, sid, per)) if pid else None
    return {"id": sid, "name": x["name"], "knowledgeArea": x["knowledgeArea"], "subjectMood": avg_mood(avg),
            "metadata": meta()}


def mark_json(m):
    return {"id": m["id"], "mood": mood(m["value"]), "value": m["value"], "metadata": meta()}


def period_name(p):
    return "%d %s" % (p["number"], {"Quarter": "четверть", "Semester": "полугодие"}.get(p["type"], "период"))


MONTHS = ("января", "февраля", "марта", "апреля", "мая", "июня", "июля", "августа", "сентября", "октября",
          "ноября", "декабря")


def day_month(d):
    return "%d %s" % (d.day, MONTHS[d.month - 1])


def period_json(s, p):
    """ru.jaltatec.core.networking.Period (its number counts from 0: the app shows number + 1)"""
    return {"id": p["id"], "number": p["number"] - 1, "type": p["type"], "dateStart": ld(p["start"]),
            "dateFinish": ld(p["finish"]), "isCurrent": p is s.current_period()}


def context_person(s, pid):
    """ru.jaltatec.core.networking.ContextPerson"""
    p = s.persons[pid]
    gid = p.get("group")
    out = {"firstName": p["firstName"], "middleName": p.get("middleName"), "lastName": p["lastName"],
           "personId": pid, "userId": p.get("userId"), "avatarUrl": s.avatar(pid), "school": None, "group": None,
           "sex": p["sex"], "reportingPeriodGroup": None, "schoolId": None, "studyYearsControl": None}
    if gid:
        y = s.today.year if s.today.month >= 9 else s.today.year - 1
        cur = s.current_period()
        out.update(school={"id": s.school["id"], "name": s.school["name"]}, schoolId=s.school["id"],
                   group={"id": gid, "name": s.groups[gid]["name"]},
                   reportingPeriodGroup={"id": s.seed["reportingPeriodGroupId"],
                                         "periods": [period_json(s, x) for x in s.periods]},
                   studyYearsControl={"studyYears": [study_year(y - 1, g["id"], s.past_periods[-1], False)
                                                     for g in s.past_groups_of(pid)] + [
                       study_year(y, gid, cur, True)]})
    return out


def study_year(y, gid, per, current):
    """StudyYear: a study year starting in y, its group and the period to open (the current or the last one)."""
    return {"calendarStudyYear": "%d/%d" % (y, y + 1), "bottomSheetStudyYear": "%d–%d учебный год" % (y, y + 1),
            "groupId": gid, "isCurrent": current,
            "period": {"id": per["id"], "periodName": period_name(per), "isCurrent": current, "type": per["type"]}}


def teacher_json(s, pid):
    p = s.persons[pid]
    return {"firstName": p["firstName"], "middleName": p.get("middleName"), "lastName": p["lastName"],
            "avatarUrl": s.avatar(pid), "role": "Учитель"}


def user_image(s, pid):
    """PersonImage"""
    p = s.persons[pid]
    return {"url": s.avatar(pid), "stub": p["firstName"][:1] + p["lastName"][:1], "backgroundColor": s.color(pid)}


def hours(l):
    return {"startHour": "%02d" % l["start"].hour, "startMinute": "%02d" % l["start"].minute,
            "endHour": "%02d" % l["end"].hour, "endMinute": "%02d" % l["end"].minute}


def lesson_comment(s, l):
    return {"author": teacher_json(s, l["teacher"]), "date": odt(l["end"]), "text": l["comment"]} \
        if l["comment"] else None


def file_json(key, name):
    return {"extension": name.rsplit(".", 1)[-1] if "." in name else "", "fileId": key,
            "fileLink": url("/static/files/%s/%s" % (key, name)), "fileName": name.rsplit(".", 1)[0]}


def own_files(s, l, pid):
    return [file_json(k, f["name"]) for k, f in s.lesson_files.items()
            if f["lessonId"] == l["id"] and f["personId"] == pid]


def homework_json(s, l, pid):
    if not l["homework"]:
        return None
    return {"text": l["homework"], "isCompleted": s.homework_done.get((pid, l["id"]), (False,))[0],
            "workIsAttachRequired": l["attachRequired"], "metadata": meta(),
            "attachments": own_files(s, l, pid)}


def categories(s, m):
    """Distribution of the values the group got for the work of mark m: each value given, how many got it
    and their share; markNumber is the place of the mark among the work's marks (one here, so 0)."""
    ms = [x for x in s.marks.values() if m["lessonId"] and x["lessonId"] == m["lessonId"]
          and x["workType"] == m["workType"]]
    out = []
    for v in ("5", "4", "3", "2"):
        n = sum(1 for x in ms if x["value"] == v)
        if n:
            out.append({"mood": mood(v), "percent": round(100.0 * n / len(ms), 1), "studentCount": n,
                        "markNumber": 0, "value": v})
    return out


def mark_type_text(s, m):
    return s.mark_types.get(m["workType"], m["workType"])


def odt_day(d):
    return odt(datetime.combine(d, time(0), TZ))


def messenger_entry(s, uid, gid, teacher, text):
    """Points the asking user at the teacher (a person): the group's room that both are members of (the
    parents' or the pupils' one), else their personal chat; none when the teacher has no chat account."""
    tuid = s.persons[teacher].get("userId") if teacher else None
    if not tuid:
        return None
    room = next((j for j, r in s.rooms.items() if r.get("group") == gid and {uid, tuid} <= r["members"]), None)
    return {"markMood": None, "text": text, "isPointForFreeSubscription": False,
            "chatInfo": {"jid": room or s.jid(tuid)}, "sferumChatInfo": sferum_chat(s, uid, room or s.jid(tuid))}


def sferum_chat(s, uid, jid):
    """The chat in the Sferum messenger when the user's context points there (__test/sferum), else none."""
    on = s.users[uid].get("sferumChatUrl")
    return {"sferumChatUrl": "%s?chat=%s" % (on, jid)} if on else None


def rating_color(is_mine):
    return {"border": "#7B61FF" if is_mine else "#D0D5DD", "gradientStart": "#5B3FE0" if is_mine else "#475467",
            "gradientEnd": "#7B61FF" if is_mine else "#667085"}


import api_auth, api_school, api_social, api_feed, api_chat  # noqa: E402,F401  (registers the routes)
