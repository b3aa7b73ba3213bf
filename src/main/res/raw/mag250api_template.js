/* The box API script that is added to every page; empty here. */
