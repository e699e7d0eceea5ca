// Article page templates (frg_news_detail*.html): the app loads a page, waits for the "load" message,
// then calls insertBody(html) and the other functions below; messages go back through prompt().
function send(msg) { prompt(JSON.stringify(msg)); }
function insertBody(html) {
    document.getElementById("content").innerHTML = html;
    var source = document.querySelector(".source");
    send({type: "source", y: source ? source.offsetTop : 0, height: document.body.scrollHeight});
}
function replaceComments(html) {
    var list = document.getElementById("comment-list");
    if (list) list.innerHTML = html;
}
function setCommentState(newsId, commentId, num) {
    var likes = document.querySelectorAll('[id="' + commentId + '"]');
    for (var i = 0; i < likes.length; i++) {
        if (likes[i].tagName == "P") likes[i].innerText = " " + num;
    }
}
function setTextStyle(type) {
    document.body.style.fontSize = type == "大" ? "21px" : (type == "中" ? "19px" : "17px");
}
function setNightBodyColor() { document.body.className = "night"; }
function changeImg(id, state) {
    var img = document.getElementById(id);
    if (img) img.setAttribute("state", state);
}
function updateAudioProgress(id, time) {
    var p = document.getElementById(id);
    if (p) p.innerText = time;
}
function test() {
    var video = document.querySelector("div.video");
    if (video) send({type: "auto_video", path: JSON.parse(video.getAttribute("json")).path});
}
function creatProductPrderEvt() { location.reload(); }
document.addEventListener("click", function (e) {
    // an element carrying a "json" attribute (picture, video, audio, comment like/reply, recommend)
    // sends that message, with its place on the page
    var t = e.target;
    while (t && t.getAttribute && !t.getAttribute("json")) t = t.parentNode;
    if (!t || !t.getAttribute) return;
    var json = t.getAttribute("json");
    try {
        var msg = JSON.parse(json);
        msg.x = t.offsetLeft; msg.y = t.offsetTop; msg.height = t.offsetHeight;
        if (t.classList.contains("pic")) {
            msg.type = "image";
            msg.position = Array.prototype.indexOf.call(document.querySelectorAll("img.pic"), t);
        }
        send(msg);
    } catch (err) {
        prompt(json);
    }
});
window.onload = function () { send({type: "load"}); };
