/* Lets the video under the page show through: the page background is made transparent. */
document.addEventListener('DOMContentLoaded', function () {
    document.documentElement.style.backgroundColor = 'transparent';
    document.body.style.backgroundColor = 'transparent';
});
