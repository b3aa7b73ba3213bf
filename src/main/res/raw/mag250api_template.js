/* placeholder: the script comes with the issue of the code that injects it */
