# Stands in for the back end's chat REST side (chat/context, credentials, contacts, enrich, join and
# leave a group room) and for the chat attachments service behind the app's missing
# DnevnikAttachmentApi: upload -> task -> container, served under /attachments/v1/.
from urllib.parse import unquote

from api import V, route, ApiError, Raw
from store import url, host


def my_groups(s, uid):
    return {s.persons[p]["group"] for p in s.context_persons(uid)} | \
        {g for g, x in s.groups.items() if x["classTeacher"] == s.users[uid]["person"]}


def close_uids(s, uid):
    """Class teachers of my groups and the other users acting for pupils of those groups."""
    groups = my_groups(s, uid)
    out = {s.persons[s.groups[g]["classTeacher"]].get("userId") for g in groups}
    for other in s.users:
        if other != uid and my_groups(s, other) & groups:
            out.add(other)
    return sorted(x for x in out - {None, uid})


def room_teacher_jid(s, room):
    g = s.groups.get(room.get("group"))
    t = s.persons[g["classTeacher"]].get("userId") if g else None
    return s.jid(t) if t else None


def contact_json(s, jid, uid, close):
    """chat.db.entity.Contact (also the shape of the enrich answer's Chat, plus members)."""
    room = s.rooms.get(jid)
    if room:
        return {"jid": jid, "name": room["name"], "shortName": room["name"],
                "avatar": url("/static/img/room-%s.png" % room["id"]), "avatarBackground": s.color(len(room["id"])),
                "irrelevant": False, "classTeacher": room_teacher_jid(s, room), "type": "Group", "sex": None,
                "isCloseContact": close, "isKicked": False}
    other = s.uid_of_jid(jid)
    pid = s.users[other]["person"]
    p = s.persons[pid]
    teacher = any(g["classTeacher"] == pid for g in s.groups.values())
    return {"jid": jid, "name": s.name(pid), "shortName": s.name(pid, True), "avatar": s.avatar(pid),
            "avatarBackground": s.color(pid), "irrelevant": not close, "classTeacher": jid if teacher else None,
            "type": "Personal", "sex": p["sex"], "isCloseContact": close, "isKicked": None}


def group_rooms(s, uid):
    groups = my_groups(s, uid)
    return sorted(j for j, r in s.rooms.items() if r.get("group") in groups or uid in r["members"])


@route("POST", V + "/chat/credentials")
def chat_credentials(r):
    return {"jid": r.store.jid(r.uid), "token": r.store.chat_token(r.uid), "attachmentHosts": [host()]}


@route("GET", V + "/chat/context", base=False)
def chat_context(r):
    return {"mongooseTCPHost": "%s:%d" % (host(), r.store.xmpp_port), "multiUserChatHost": r.store.muc_host}


@route("GET", V + "/chat/closecontacts")
def close_contacts(r):
    s = r.store
    jids = [s.jid(u) for u in close_uids(s, r.uid)] + group_rooms(s, r.uid)
    return {"contacts": [contact_json(s, j, r.uid, True) for j in jids]}


@route("GET", V + "/chat/contactlist")
def contact_list(r):
    s = r.store
    close = set(s.jid(u) for u in close_uids(s, r.uid)) | set(group_rooms(s, r.uid))
    everyone = sorted([s.jid(u) for u in s.users if u != r.uid] + list(s.rooms))
    after = r.q("fromJid")
    page = [j for j in everyone if not after or j > after][:20]
    return {"contacts": [contact_json(s, j, r.uid, j in close) for j in page]}


@route("POST", V + "/chat/contacts/enrich", base=False)
def enrich(r):
    s = r.store
    close = set(s.jid(u) for u in close_uids(s, r.uid)) | set(group_rooms(s, r.uid))
    out = []
    for jid in r.need("jids")[0]:
        jid = jid.split("/")[0]
        if jid in s.rooms or s.uid_of_jid(jid):
            c = contact_json(s, jid, r.uid, jid in close)
            c.pop("isCloseContact")
            c.pop("isKicked")
            c["members"] = sorted(s.jid(u) for u in s.rooms[jid]["members"]) if jid in s.rooms else None
            out.append(c)
    return {"jidList": out}


def room_for(r):
    s = r.store
    jid = unquote(str(r.p["chat"]))
    if jid not in s.rooms:
        raise ApiError(404, "Чат не найден")
    if jid not in group_rooms(s, r.uid):
        raise ApiError(403, "Это чат другого класса")
    return jid


@route("POST", V + "/chat/{chat}/join")
def join_chat(r):
    s = r.store
    jid = room_for(r)
    if r.uid not in s.rooms[jid]["members"]:
        s.rooms[jid]["members"].add(r.uid)
        s.rooms[jid]["version"] += 1
        if s.hub:
            s.hub.affiliation_changed(jid, r.uid, "member")
    return {}


@route("POST", V + "/chat/{chat}/leave")
def leave_chat(r):
    s = r.store
    jid = room_for(r)
    if r.uid in s.rooms[jid]["members"]:
        s.rooms[jid]["members"].discard(r.uid)
        s.rooms[jid]["version"] += 1
        if s.hub:
            s.hub.affiliation_changed(jid, r.uid, "none")
    return {}


# ---------- attachments (paths chosen here; the app's DnevnikAttachmentApi is missing) ----------

def task_json(s, tid):
    cid = s.upload_tasks.get(tid)
    if cid is None:
        return {"uploadTask": {"id": tid, "state": "NotSet", "containerId": None}}
    # The first answer (the upload itself) says InProgress, every poll after it says Completed.
    state = "Completed" if s.uploads[cid]["polled"] else "InProgress"
    return {"uploadTask": {"id": tid, "state": state, "containerId": cid if state == "Completed" else None}}


@route("POST", "/attachments/v1/users/{userId}/upload")
def attachment_upload(r):
    s = r.store
    r.own_user(r.p["userId"])
    if not r.files:
        raise ApiError(400, "Нет файла")
    f = r.files[0]
    name = f["filename"] or "file.bin"
    cid, tid, fid = "c" + s.token()[:10], "t" + s.token()[:10], "f" + s.token()[:10]
    s.files[fid] = (f["data"], f["type"] or "application/octet-stream", name)
    s.uploads[cid] = {"owner": r.uid, "polled": False, "files": [{
        "extension": name.rsplit(".", 1)[-1] if "." in name else "", "fileId": fid,
        "fileLink": url("/static/files/%s/%s?filename=%s" % (fid, name, name)), "fileName": name}],
        "image": (f["type"] or "").startswith("image/")}
    s.upload_tasks[tid] = cid
    return task_json(s, tid)


@route("GET", "/attachments/v1/tasks/{taskId}")
def attachment_task(r):
    s = r.store
    cid = s.upload_tasks.get(str(r.p["taskId"]))
    if cid:
        s.uploads[cid]["polled"] = True
    return task_json(s, str(r.p["taskId"]))


@route("GET", "/attachments/v1/containers/{containerId}")
def attachment_container(r):
    s = r.store
    cid = str(r.p["containerId"])
    c = s.uploads.get(cid)
    if not c:
        raise ApiError(404, "Контейнер не найден")
    f = c["files"][0]
    preview = {"url": f["fileLink"], "height": 8, "width": 8}
    return {"containerId": cid, "files": c["files"],
            "contentImage": {"fileId": f["fileId"], "status": "Ready",
                             "content": {"view": None, "smallPreview": preview, "largePreview": preview}}
            if c["image"] else None}


# ---------- Sferum: the web messenger a user's context may point at instead of the native chat ----------

@route("GET", "/web/sferum", auth=False, base=False)
def sferum_page(r):
    return Raw("<html><body><h1>Сферум</h1><p>Мессенджер школы</p></body></html>", "text/html; charset=utf-8")


@route("POST", "/__test/sferum", auth=False, base=False)
def sferum_fixture(r):
    """{userId, on}: the user's context carries a Sferum chat URL (until switched off or reset)."""
    s = r.store
    uid = r.need("userId")[0]
    s.users[uid]["sferumChatUrl"] = url("/web/sferum") if r.body.get("on") else None
    return {"sferumChatUrl": s.users[uid]["sferumChatUrl"]}


@route("POST", "/__test/chat-drop", auth=False, base=False)
def chat_drop(r):
    """{userId}: the chat server drops the user's connections without closing the stream."""
    s = r.store
    uid = r.need("userId")[0]
    return {"dropped": s.hub.drop(s.jid(uid)) if s.hub else 0}
