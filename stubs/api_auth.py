# Stands in for the back end's account side: login, refresh, activation, password change, ESIA,
# user context, subscriptions (unpaid unless a test's fixture sets one paid), avatars, push settings, FAQ
# and telemetry calls.
import re

from api import V, route, ApiError, context_person, img
from api_school import reward_screen
from store import now, odt, url, meta

PASSWORD_RULES = [{"regexs": [".{6,}"], "message": "Пароль должен быть не короче 6 символов"},
                  {"regexs": ["[0-9]"], "message": "Пароль должен содержать цифру"}]
EMAIL_RULES = [{"regexs": [r"^[^@\s]+@[^@\s]+\.[^@\s]+$"], "message": "Неверный адрес почты"}]
PHONE_RULES = [{"regexs": [r"^\+?[0-9]{10,12}$"], "message": "Неверный номер телефона"}]
DENIED = {"TeacherNoAccess": ("TeacherHaveNotAccess", "Вход для учителей доступен в приложении для учителей"),
          "NoMemberships": ("HaveNotActiveMemberships", "У вас нет активных участий в образовательных организациях")}


def check_client(s, b):
    if b.get("clientId") != s.client["clientId"] or b.get("clientSecret") != s.client["clientSecret"]:
        raise ApiError(400, "Неизвестный клиент", code="InvalidClient")


def validation_rules():
    return {"emailValidationRules": EMAIL_RULES, "phoneValidationRules": PHONE_RULES,
            "passwordUnacceptableRules": PASSWORD_RULES,
            "passwordLevelRules": {"unreliable": [{"regexs": ["^.{0,7}$"], "message": "Ненадёжный"}],
                                   "good": [{"regexs": ["^.{8,11}$"], "message": "Хороший"}],
                                   "strong": [{"regexs": ["^.{12,}$"], "message": "Надёжный"}]}}


def credentials(s, uid, scope):
    acc, ref, exp = s.issue_tokens(uid, scope, s.users[uid].get("tokenDays", 30))
    return {"scope": scope, "accessToken": acc, "userId": uid, "refreshToken": ref, "expiresDate": odt(exp)}


def login_response(**kw):
    out = {"credentials": None, "activationData": None, "reason": None, "validationRules": None,
           "teacherAppLink": None, "esiaManualLinkResult": None}
    out.update(kw)
    return out


def answer_for_user(s, u, scope):
    """The LoginResponse a user gets once the password has been accepted."""
    if u["state"] in ("FirstLogin", "MustChangePassword"):
        u["activationToken"] = s.token()
        p = s.persons[u["person"]]
        data = {"lastName": p["lastName"], "firstName": p["firstName"], "middleName": p.get("middleName"),
                "birthday": p.get("birthday"), "isPhoneRequired": False, "sex": p["sex"],
                "termsLink": url("/web/terms"), "personId": p["id"], "token": u["activationToken"],
                "username": u["login"], "password": None}
        reason = "FirstLogin" if u["state"] == "FirstLogin" else "ChangePassword"
        return login_response(activationData=data, reason=reason, validationRules=validation_rules())
    if u["state"] in DENIED:
        reason, text = DENIED[u["state"]]
        return login_response(reason=reason, description=text,
                              teacherAppLink=url("/web/teacher-app") if reason == "TeacherHaveNotAccess" else None)
    return login_response(credentials=credentials(s, u["id"], scope), reason="Authenticate")


def user_by_login(s, login):
    login = (login or "").strip().lower()
    return next((u for u in s.users.values() if u["login"].lower() == login), None)


@route("POST", V + "/authorizations/bycredentials", auth=False)
def login(r):
    s, b = r.store, r.body
    check_client(s, b)
    u = user_by_login(s, b.get("username"))
    if not u or u["password"] != b.get("password"):
        return login_response(reason="InvalidCredentials", description="Неверный логин или пароль")
    if b.get("esiaTicket"):
        acc = s.esia_tickets.get(b["esiaTicket"])
        if not acc:
            raise ApiError(400, "Тикет ЕСИА недействителен", code="InvalidEsiaTicket")
        status = "Success"
        if acc["level"] != "confirmed":
            status = "EsiaAccountLevelError"
        elif acc["lastName"] != s.persons[u["person"]]["lastName"]:
            status = "DifferentAccountNamesError"
        elif u["id"] not in acc["linked"]:
            acc["linked"].append(u["id"])
        out = answer_for_user(s, u, b.get("scope"))
        if status == "Success" and out["activationData"]:
            return out  # the account must be activated (or its password changed) first: no link result yet
        out["esiaManualLinkResult"] = {"esiaLinkStatus": status,
                                       "supportLink": None if status == "Success" else url("/web/support")}
        if status != "Success":
            out["credentials"] = None
        return out
    return answer_for_user(s, u, b.get("scope"))


def set_password(r, pid, kind, pw_key, repeat_key):
    s, b = r.store, r.body
    check_client(s, b)
    u = next((x for x in s.users.values() if x["person"] == pid), None)
    if not u or u["state"] != kind or not u["activationToken"] or b.get("token") != u["activationToken"]:
        return login_response(reason="InvalidToken", description="Ссылка для входа устарела, войдите заново")
    pw = b.get(pw_key) or ""
    if pw != b.get(repeat_key):
        return login_response(reason="PasswordsDoNotMatch", description="Пароли не совпадают")
    for rule in PASSWORD_RULES:
        if not all(re.search(rx, pw) for rx in rule["regexs"]):
            return login_response(reason="WeakPassword", description=rule["message"])
    if pw == u["password"]:
        return login_response(reason="SamePassword", description="Новый пароль совпадает со старым")
    if kind == "FirstLogin":
        if not b.get("agreeTerms"):
            return login_response(reason="TermsNotAccepted", description="Нужно принять условия")
        if b.get("email"):
            if not re.match(EMAIL_RULES[0]["regexs"][0], b["email"]):
                return login_response(reason="InvalidEmail", description=EMAIL_RULES[0]["message"])
            u["email"] = b["email"]
        if b.get("phone"):
            u["phone"] = b["phone"]
    u.update(password=pw, state="Active", activationToken=None)
    return login_response(credentials=credentials(s, u["id"], b.get("scope")), reason="Authenticate")


@route("POST", V + "/persons/{personId}/activation", auth=False)
def activate(r):
    return set_password(r, r.p["personId"], "FirstLogin", "password", "passwordRepeat")


@route("POST", V + "/persons/{personId}/password", auth=False)
def change_password(r):
    return set_password(r, r.p["personId"], "MustChangePassword", "newPassword", "newPasswordRepeat")


@route("POST", V + "/authorizations/byrefreshtoken", auth=False, base=False)
def refresh(r):
    s, b = r.store, r.body
    check_client(s, b)
    uid, scope = s.refresh.pop(b.get("refreshToken") or "", (None, None))
    if uid is None:
        raise ApiError(401, "Refresh-токен недействителен", "authorizationFailed")
    # Older access tokens stay valid until they expire: other devices of the user still hold them.
    c = credentials(s, uid, scope)
    s.users[uid].setdefault("refreshedTokens", []).append(c["accessToken"])
    return c


# ---------- ESIA ----------

@route("GET", V + "/authorizations/esia/regions", auth=False, base=False)
def esia_regions(r):
    return {"regions": [{"regionId": g["regionId"], "esiaUrl": url("/web/esia/%d" % g["regionId"]),
                         "name": g["name"], "logoUrl": img("region-%d" % g["regionId"])}
                        for g in r.store.regions]}


@route("GET", V + "/task/status", auth=False, base=False)
def task_status(r):
    s = r.store
    tid = r.q("taskId")
    state = s.task_state(tid)
    return {"taskStatus": state, "error": s.tasks[tid]["result"].get("error") if state == 4 else None}


def esia_task(s, b):
    t = s.tasks.get(b.get("taskId") or "")
    if not t or t["kind"] != "Esia" or t["result"]["regionId"] != b.get("regionId"):
        raise ApiError(400, "Задача ЕСИА не найдена", code="TaskNotFound")
    if s.task_state(b["taskId"]) != 3:
        raise ApiError(400, "Задача ЕСИА не завершена", code="TaskNotCompleted")
    return t, s.esia_accounts[t["result"]["account"]]


@route("POST", V + "/authorizations/esia/users/linked", auth=False, base=False)
def esia_linked(r):
    s = r.store
    t, acc = esia_task(s, r.body)
    users = []
    for uid in acc["linked"]:
        p = s.persons[s.users[uid]["person"]]
        users.append({"firstName": p["firstName"], "middleName": p.get("middleName"), "lastName": p["lastName"],
                      "avatarUrl": s.avatar(p["id"]), "userId": uid, "school": {"name": s.school["name"]},
                      "isLinked": True})
    ticket = None
    if not users:
        ticket = s.token()
        s.esia_tickets[ticket] = acc
    return {"users": users, "esiaTicket": ticket}


@route("POST", V + "/authorizations/esia/", auth=False, base=False)
def esia_login(r):
    s, b = r.store, r.body
    check_client(s, b)
    t, acc = esia_task(s, b)
    uid = b.get("userId")
    if uid not in acc["linked"]:
        return {"authorization": None, "status": {"code": "UserNotLinked",
                                                  "description": "Пользователь не привязан к учётной записи ЕСИА"}}
    u = s.users[uid]
    if u["state"] != "Active":
        reason, text = DENIED.get(u["state"], ("NotActive", "Войдите по логину и паролю"))
        return {"authorization": None, "status": {"code": reason, "description": text}}
    c = credentials(s, uid, b.get("scope"))
    return {"authorization": {"accessToken": c["accessToken"], "user": uid, "expiresIn": 30 * 24 * 3600,
                              "refreshToken": c["refreshToken"], "scope": c["scope"]},
            "status": {"code": "Success", "description": None}}


# ---------- account ----------

@route("GET", V + "/users/{userId}/context")
def user_context(r):
    s = r.store
    r.own_user(r.p["userId"])
    u = r.user
    me = s.persons[u["person"]]
    persons = s.context_persons(r.uid)
    sub = u["subscription"]
    banner = u.get("fullScreenBanner") or s.seed.get("fullScreenBanner")
    onboarding = s.seed.get("onboarding")
    rewards = []
    for pid in persons:
        for d, sid in s.rewards_of(pid):
            rid = d["id"] * 1000 + (sid or 0) % 1000
            if ("reward", rid) not in u["seen"]:
                rewards.append({"rewardId": rid, "personId": pid, "rewardScreen": reward_screen(s, d, sid, pid)})
    return {
        "info": {"firstName": me["firstName"], "middleName": me.get("middleName"), "lastName": me["lastName"],
                 "userId": r.uid, "personId": me["id"], "avatarUrl": s.avatar(me["id"]),
                 "currentCultureCode": u["culture"]},
        "contextPersons": [context_person(s, pid) for pid in persons],
        "experiments": dict(s.seed["experiments"],
                            appMetrica=u.get("appMetrica") or {"screens": [], "controls": [], "events": []}),
        "firebaseExperiments": [],
        "fullScreenBanner": banner if banner and ("banner", banner["experimentId"]) not in u["seen"] else None,
        "onboarding": onboarding if onboarding and ("onboarding", onboarding["experimentId"]) not in u["seen"]
        else None,
        "additionalInfoLink": None,
        "autoRenewCancel": {"alreadyCancelText": "Автопродление уже отключено" if not sub["autoRenew"] else None,
                            "text": "Отключить автопродление", "textConfirmation": "Отключить автопродление Pro?",
                            "personRenewEnabled": sub["autoRenew"]} if sub["status"] == "Active" else None,
        "groupTariffActivation": {"codes": [{"value": c["value"], "isActive": c["isActive"]} for c in sub["codes"]]},
        "allowEnterActivationCode": True,
        "rewards": rewards,
        "sferumInfo": {"sferumChatUrl": u["sferumChatUrl"]} if u.get("sferumChatUrl") else None,
    }


@route("POST", V + "/users/{userId}/cultures/{culture}")
def change_language(r):
    r.own_user(r.p["userId"])
    if r.p["culture"] not in ("ru-RU", "en-US", "tt-RU", "ba-RU"):
        raise ApiError(400, "Язык не поддерживается")
    r.user["culture"] = r.p["culture"]
    return {}


@route("GET", V + "/users/{userId}/subscriptions/info", base=False)
def subscription_info(r):
    s = r.store
    r.own_user(r.p["userId"])
    u, p = r.user, s.persons[r.user["person"]]
    sub = u["subscription"]
    state = {"isBlocked": False, "isTrial": False, "isCancelled": not sub["autoRenew"], "trialAlreadyUsed": False,
             "isProcessing": False}
    return {"userInfo": {"userId": r.uid, "firstName": p["firstName"], "middleName": p.get("middleName"),
                         "lastName": p["lastName"], "status": sub["status"], "expirationDate": None,
                         "subscriptionType": None, "subscriptionState": state, "googleSubscriptionState": None},
            "familyInfo": None, "availableGoogleProducts": {"monthly": "pro_monthly", "yearly": "pro_yearly"},
            "isSimpleLabels": False, "slides": ["MarksAndHomeworks", "Rating", "Push", "KidTracker"]}


@route("POST", V + "/subscriptions/activate-group-tariff-code")
def activate_code(r):
    code = (r.body.get("code") or "").strip()
    known = any(c["value"] == code for c in r.user["subscription"]["codes"])
    r.store.log("groupCode", r.uid, {"code": code})
    return {"isSuccessfulActivation": False, "expirationDate": None,
            "errorMessage": "Оплата подписки в этой среде недоступна" if known else "Код не найден"}


@route("POST", V + "/subscriptions/google/validate")
def validate_payment(r):
    r.need("subscriptionId", "token")
    r.store.log("purchaseValidation", r.uid, r.body)
    raise ApiError(400, "Покупка не подтверждена", code="PurchaseNotValidated")


@route("POST", V + "/subscriptions/cancel-auto-renew")
def cancel_auto_renew(r):
    r.user["subscription"]["autoRenew"] = False
    r.store.log("autoRenewCancel", r.uid, {})
    return {}


def own_or_child_user(r, uid):
    """The caller's own user or the user of one of the caller's children (a parent changes their avatars)."""
    s = r.store
    if uid != r.uid and (uid not in s.users or s.users[uid]["person"] not in s.persons[r.user["person"]]["children"]):
        raise ApiError(403, "Нет доступа к пользователю %s" % uid)
    return s.users[uid]


@route("POST", V + "/users/{userId}/avatars")
def upload_avatar(r):
    s = r.store
    u = own_or_child_user(r, r.p["userId"])
    if not r.files:
        raise ApiError(400, "Нет файла")
    f = r.files[0]
    key = "avatar-%d-%s" % (u["id"], s.token()[:6])
    s.files[key] = (f["data"], f["type"] or "image/jpeg", f["filename"] or "avatar.jpg")
    u["avatarUrl"] = "/static/files/%s/%s" % (key, f["filename"] or "avatar.jpg")
    return {"taskId": s.new_task("Avatar")}


@route("GET", V + "/users/{userId}/avatar")
def get_avatar(r):
    u = own_or_child_user(r, r.p["userId"])
    return {"avatar": {"userId": u["id"], "url": r.store.avatar(u["person"])}}


@route("GET", V + "/questionsByTopics")
def faq(r):
    return {"topics": r.store.seed["faq"]}


# ---------- push settings and telemetry ----------

def pro_only(u, t):
    """A paid push type is locked for a user without an active subscription."""
    return bool(t.get("paid")) and u["subscription"]["status"] != "Active"


def tumbler(s, u, t):
    return {"pushType": t["pushType"], "name": t["name"], "isEnabled": u["pushSettings"][t["pushType"]],
            "paywallContext": None, "metadata": meta(pro_only(u, t))}


@route("GET", V + "/users/{userId}/pushNotifications/settings")
def push_settings(r):
    r.own_user(r.p["userId"])
    return {"settings": [tumbler(r.store, r.user, t) for t in r.store.seed["pushTypes"]]}


@route("POST", V + "/users/{userId}/pushNotifications/settings")
def set_push_setting(r):
    r.own_user(r.p["userId"])
    kind, enabled = r.need("pushType", "isEnabled")
    t = next((t for t in r.store.seed["pushTypes"] if t["pushType"] == kind), None)
    if not t:
        raise ApiError(400, "Неизвестный тип уведомлений")
    if pro_only(r.user, t):
        raise ApiError(403, "Доступно в Pro", code="ProRequired")
    r.user["pushSettings"][kind] = bool(enabled)
    return {"setting": tumbler(r.store, r.user, t)}


@route("POST", V + "/pushNotifications/google/register")
def register_push(r):
    token = r.need("deviceToken")[0]
    r.user["pushTokens"][token] = odt(now())
    return {}


@route("POST", V + "/pushNotifications/google/unregister")
def unregister_push(r):
    token = r.q("deviceToken")
    r.user["pushTokens"].pop(token, None)
    r.store.log("logout", r.uid, {"deviceToken": token})
    return {}


@route("POST", V + "/persons/{personId}/push")
def test_push(r):
    r.person(r.p["personId"])
    token = r.need("deviceToken")[0]
    r.store.log("testPush", r.uid, {"personId": r.p["personId"], "deviceToken": token,
                                    "registered": token in r.user["pushTokens"]})
    return {}


@route("POST", V + "/users/{userId}/push-notifications/set-as-received")
def push_received(r):
    r.own_user(r.p["userId"])
    r.store.log("pushReceived", r.uid, r.body)
    return {}


@route("POST", V + "/user-app-state/log")
def app_state(r):
    if r.need("pushSettingsStatus")[0] not in ("Authorized", "Denied"):
        raise ApiError(400, "Неизвестное состояние")
    r.store.log("appState", r.uid, r.body)
    return {}


def seen(kind, key):
    def handler(r):
        value = r.need(key)[0]
        r.user["seen"].add((kind, value))
        r.store.log(kind + "Shown", r.uid, r.body)
        return {}
    return handler


route("POST", V + "/adaptive-banner/track-view")(seen("adaptiveBanner", "bannerId"))
route("POST", V + "/fullscreen-banner/track-view")(seen("banner", "experimentId"))
route("POST", V + "/onboarding/track-view")(seen("onboarding", "experimentId"))
route("POST", V + "/rewards/track-view")(seen("reward", "rewardId"))


# ---------- fixtures of the shell's jobs ----------

@route("POST", "/__test/banner", auth=False, base=False)
def hold_banner(r):
    """Holds a full-screen banner for a user's next context: {userId, banner: FullScreenBannerInfo}."""
    uid, banner = r.need("userId", "banner")
    r.store.users[uid]["fullScreenBanner"] = banner
    return {"ok": True}


@route("POST", "/__test/metrics", auth=False, base=False)
def metrics_lists(r):
    """The screens, controls and events a user's context lets the app measure: {userId, screens, controls, events}."""
    uid = r.need("userId")[0]
    r.store.users[uid]["appMetrica"] = {k: r.body.get(k) or [] for k in ("screens", "controls", "events")}
    return {"ok": True}


@route("POST", "/__test/token-lifetime", auth=False, base=False)
def token_lifetime(r):
    """Tokens issued to a user from now on live {days}: {userId, days}."""
    uid, days = r.need("userId", "days")
    r.store.users[uid]["tokenDays"] = float(days)
    return {"ok": True}


@route("GET", "/__test/refreshes", auth=False, base=False)
def refreshes(r):
    """The access tokens each user got through a refresh token, oldest first."""
    return {str(uid): u.get("refreshedTokens", []) for uid, u in r.store.users.items()}


@route("POST", "/__test/esia-task-lifetime", auth=False, base=False)
def esia_task_lifetime(r):
    """ESIA tasks started from now on expire after {seconds} unless finished by then."""
    r.store.esia_task_lifetime = float(r.need("seconds")[0])
    return {"ok": True}


@route("GET", "/__test/push-tokens", auth=False, base=False)
def push_tokens(r):
    """The push tokens each user's devices registered."""
    return {str(uid): sorted(u["pushTokens"]) for uid, u in r.store.users.items()}
